/*
 * Sets up Hilt injection for a fragment subclass. Whichever attach callback runs first builds the
 * context wrapper, gets the fragment component through a manager created once, and injects the
 * subclass's members through the injector entry point. A flag keeps that injection to one run.
 * getContext and the layout inflater both hand out contexts wrapped around this fragment.
 * ViewModel lookups go through Hilt's factory, which wraps the default one.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ListBeerOpeningFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Read from the fragment get-context flag at the moment the wrapper is built; when true,
   * getContext keeps returning the wrapper even after the fragment's own context is gone.
   */
  public boolean contextFixNeeded;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ListBeerOpeningFragment() {
  }

  public Hilt_ListBeerOpeningFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each building one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Context getContext() {
    // Example: after detach, super.getContext() is null; with contextFixNeeded false this returns
    // null, with it true the existing wrapper is returned.
    if (super.getContext() == null && !contextFixNeeded) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // An attach can reach both attach callbacks, so this flag makes injection run only once; the
    // cast throws ClassCastException unless this object is a ListBeerOpeningFragment.
    if (!injected) {
      injected = true;
      ListBeerOpeningFragment_GeneratedInjector injector = (ListBeerOpeningFragment_GeneratedInjector) generatedComponent();
      ListBeerOpeningFragment fragment = (ListBeerOpeningFragment) this;
      injector.injectListBeerOpeningFragment(fragment);
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects attaching to a different activity: once a wrapper exists, its activity must be the
    // one passed in, or an IllegalStateException is thrown.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ListBeerOpeningFragment_GeneratedInjector injector = (ListBeerOpeningFragment_GeneratedInjector) generatedComponent();
      ListBeerOpeningFragment fragment = (ListBeerOpeningFragment) this;
      injector.injectListBeerOpeningFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper context, so views inflated through it resolve against this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
