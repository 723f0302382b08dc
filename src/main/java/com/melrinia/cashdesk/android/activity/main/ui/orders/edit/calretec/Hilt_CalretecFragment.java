/*
 * Hilt base for the calretec fragment. It injects the fragment once on first attach, wraps its
 * context and layout inflater so lookups reach the fragment component, and routes view model
 * creation through Hilt's default factory. The component manager is created lazily under a lock
 * and shared by every later generatedComponent call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec;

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

/**
 * Hilt base for CalretecFragment. The casts in onAttach require every instance to be a
 * CalretecFragment.
 */
public abstract class Hilt_CalretecFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the first base context and reused by getContext and later attaches.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  /**
   * Volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads, so injection runs at most once per instance even when both
   * are called.
   */
  public boolean injected = false;

  public Hilt_CalretecFragment() {
  }

  public Hilt_CalretecFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @MainThread
  @CallSuper
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The wrapper kept from the first attach is tied to that activity, so a reattach to a
    // different activity fails here instead of reusing a stale component.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((CalretecFragment_GeneratedInjector) generatedComponent()).injectCalretecFragment((CalretecFragment) this);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((CalretecFragment_GeneratedInjector) generatedComponent()).injectCalretecFragment((CalretecFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // With no base context, the result depends on contextFixEnabled. If it is false, getContext
    // returns null. If it is true, it returns the wrapper, built earlier or created now.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through a clone bound to the wrapper gives inflated views a context that resolves
    // to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first null check skips the lock once the manager exists. The second stops two threads
    // from each creating a manager.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models are created by Hilt, while other view model
    // classes fall back to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
