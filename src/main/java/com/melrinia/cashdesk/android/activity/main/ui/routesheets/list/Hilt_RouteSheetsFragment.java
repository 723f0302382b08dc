/*
 * Connects RouteSheetsFragment, a SearchableFragment, to a Hilt FragmentComponent. It builds one
 * FragmentComponentManager on demand, wraps the host Context and the layout inflater so lookups go
 * through that component, and injects the fragment's fields once, on the first attach. Each attach
 * runs super.onAttach, then initContextWrapper, then generatedComponent, and then casts the
 * component to RouteSheetsFragment_GeneratedInjector before calling it. getContext, both onAttach
 * overloads and the inflater hook share the wrapper and the injected flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.base.SearchableFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RouteSheetsFragment extends SearchableFragment implements GeneratedComponentManagerHolder {

  /**
   * Created once by initContextWrapper; getContext returns this same instance every time after
   * that.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  /**
   * Declared volatile so that the double-checked lock in componentManager publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards injection so that when both onAttach overloads run, or the fragment is attached again,
   * its fields are injected only once.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read avoids the lock once the manager exists, and the
    // locked re-check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void initContextWrapper() {
    // Only the first call captures the base context; later calls keep the first wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach, super.getContext() is null. Unless the flag is set, null is returned instead
    // of a wrapper over a null base.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapped context, so that views inflated for this fragment
    // resolve through the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag is set before injecting, so only the first attach, through either overload, reaches
    // the injector.
    if (!injected) {
      injected = true;
      RouteSheetsFragment_GeneratedInjector injector = (RouteSheetsFragment_GeneratedInjector) generatedComponent();
      // the cast checks that this instance is a RouteSheetsFragment
      RouteSheetsFragment fragment = (RouteSheetsFragment) this;
      injector.injectRouteSheetsFragment(fragment);
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet or when it already belongs to this activity. Re-attaching
    // the same instance to another activity throws IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      RouteSheetsFragment_GeneratedInjector injector = (RouteSheetsFragment_GeneratedInjector) generatedComponent();
      // the cast checks that this instance is a RouteSheetsFragment
      RouteSheetsFragment fragment = (RouteSheetsFragment) this;
      injector.injectRouteSheetsFragment(fragment);
    }
  }

  public Hilt_RouteSheetsFragment() {}

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that Hilt can build injected view models and falls back to
    // the superclass factory for all others.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
