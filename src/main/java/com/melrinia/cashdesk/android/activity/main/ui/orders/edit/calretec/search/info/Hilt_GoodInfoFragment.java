/*
 * Connects GoodInfoFragment to Hilt. When first attached, it lazily builds a context wrapper and a
 * FragmentComponentManager, then injects the fragment through GoodInfoFragment_GeneratedInjector
 * once per instance. The wrapped context is returned by getContext and used to clone the layout
 * inflater, so views and callers reach the fragment's component. The ViewModel factory is routed
 * through Hilt. The manager is created under double-checked locking on componentLock.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info;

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

public abstract class Hilt_GoodInfoFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on first use and then reused. The Activity attach overload uses it to detect a reattach
   * to a different activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Holds the result of isFragmentGetContextFixDisabled and decides whether a detached fragment's
   * getContext still returns the old wrapper.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so that the lock-free read in componentManager never sees a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injection in both attach overloads, so members are injected only once even though
   * both overloads run for one attach.
   */
  public boolean injected = false;

  public Hilt_GoodInfoFragment() {
  }

  public Hilt_GoodInfoFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Does nothing once the wrapper exists, so the wrapper and flag keep the values from the first
   * attach.
   */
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
    // A detached fragment has no framework context. Null is returned then, unless the flag is
    // true, in which case the earlier wrapper is handed back.
    if (super.getContext() == null && !contextFixApplied) {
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
    // The Activity overload may already have injected during the super call above; the flag makes
    // this path skip a second injection.
    if (!injected) {
      injected = true;
      ((GoodInfoFragment_GeneratedInjector) generatedComponent()).injectGoodInfoFragment((GoodInfoFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context is a wrapper tied to this fragment, so inflated views can find its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Throws IllegalStateException when the cached wrapper belongs to another activity, because
    // the wrapper and component from the earlier attach would still point there.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((GoodInfoFragment_GeneratedInjector) generatedComponent()).injectGoodInfoFragment((GoodInfoFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands Hilt the fragment's usual default factory to wrap, so Hilt view models can be built
    // for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
