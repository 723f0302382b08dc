/*
 * Base class that adds Hilt injection to the display settings fragment. Attaching wraps the host
 * context, builds this fragment's component manager on first use, and injects DisplayFragment once
 * through DisplayFragment_GeneratedInjector. getContext and onGetLayoutInflater return wrapped
 * contexts so lookups reach the fragment's component. Two constructors pass through to Fragment,
 * one with a content layout id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.displays;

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

public abstract class Hilt_DisplayFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Set on the first initContextWrapper call and kept afterwards, so later attaches reuse it.
   */
  public ContextWrapper contextWrapper;

  /**
   * Stored alongside the wrapper. When true, getContext returns the wrapper even after the
   * framework context is null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile because generatedComponent() reads this field outside the lock before deciding whether to build it.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped before injection so that only the first onAttach overload to run injects.
   */
  public boolean injected = false;

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // First check skips locking once built. The second, under componentManagerLock, stops
    // concurrent callers from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Context getContext() {
    // Before attach, or after detach while contextFixApplied is false, getContext yields null
    // rather than the wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    // Calls the superclass first so super.getContext() is set before initContextWrapper uses it.
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      DisplayFragment_GeneratedInjector injector = (DisplayFragment_GeneratedInjector) generatedComponent();
      // Requires every concrete instance to be a DisplayFragment; the cast fails otherwise.
      DisplayFragment fragment = (DisplayFragment) this;
      injector.injectDisplayFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context wrapped around the inflater's, tied to this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // An existing wrapper must point to the activity now being attached. A fragment reattached to
    // a new activity fails this check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      DisplayFragment_GeneratedInjector injector = (DisplayFragment_GeneratedInjector) generatedComponent();
      DisplayFragment fragment = (DisplayFragment) this;
      injector.injectDisplayFragment(fragment);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public Hilt_DisplayFragment() {
    super();
  }

  /**
   * Passes the layout id to Fragment, which inflates it as this fragment's view.
   */
  public Hilt_DisplayFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
