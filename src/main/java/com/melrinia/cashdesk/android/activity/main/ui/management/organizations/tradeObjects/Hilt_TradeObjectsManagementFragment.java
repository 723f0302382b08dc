/*
 * Hilt base class for TradeObjectsManagementFragment that keeps one context wrapper and one
 * FragmentComponentManager per instance. Attaching builds the wrapper, and the first attach
 * fetches the component, casts it to TradeObjectsManagementFragment_GeneratedInjector and injects
 * the fragment; the context, the layout inflater and the default ViewModel factory are all routed
 * through Hilt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects;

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

public abstract class Hilt_TradeObjectsManagementFragment extends Fragment implements GeneratedComponentManagerHolder {
  public boolean contextFixed;

  public ContextWrapper contextWrapper;

  /**
   * Volatile because componentManager() reads it outside the lock on its fast path.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Shared by both onAttach overrides; since super.onAttach(Context) itself calls
   * onAttach(Activity) when hosted by an activity, this flag stops a second injection within the
   * same attach.
   */
  public boolean injected = false;

  public Hilt_TradeObjectsManagementFragment() {
  }

  public Hilt_TradeObjectsManagementFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException if an existing wrapper belongs to a different activity than the
    // one now attaching, for example a fragment instance reused across activities.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((TradeObjectsManagementFragment_GeneratedInjector) generatedComponent()).injectTradeObjectsManagementFragment((TradeObjectsManagementFragment) this);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((TradeObjectsManagementFragment_GeneratedInjector) generatedComponent()).injectTradeObjectsManagementFragment((TradeObjectsManagementFragment) this);
    }
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once alongside the wrapper; a true value lets getContext return the wrapper even when
      // the base context is null.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no base context and the fix active, callers get null instead of a wrapper.
    if(super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone see a Hilt context wrapper bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Lazily creates the component manager and returns its generated component.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The lock is taken only while the field is null; the second check stops two threads from each
    // creating a manager.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
