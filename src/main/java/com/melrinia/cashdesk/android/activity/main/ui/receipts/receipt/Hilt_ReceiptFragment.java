/*
 * Injects ReceiptFragment through a lazily built Hilt FragmentComponentManager the first time the
 * fragment is attached, and hands out context wrappers from that manager. getContext returns one
 * cached wrapper made by initContextWrapper, while onGetLayoutInflater wraps each inflater it
 * returns. The component manager is built at most once, behind componentLock, and the injected
 * flag keeps injection to a single run per instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt;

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

public abstract class Hilt_ReceiptFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixApplied;

  public Hilt_ReceiptFragment() {
    super();
  }

  public Hilt_ReceiptFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initContextWrapper() {
    // Runs its body only once, so a later attach keeps the first wrapper; onAttach(Activity)
    // checks the activity before relying on it.
    if (contextWrapper == null) {
      Context originalContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(originalContext, this);
      // Taken from the platform flag on the base context when the wrapper is made; getContext
      // reads it to choose between null and the cached wrapper.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and the flag is false; otherwise it returns
    // the cached wrapper, building it first if needed.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A reused instance attached to a second activity fails here, because the cached wrapper still
    // points at the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // Both onAttach overloads share this flag, so injection runs once even if both are called for
    // one attach.
    if (!injected) {
      injected = true;
      ReceiptFragment_GeneratedInjector injector = (ReceiptFragment_GeneratedInjector) generatedComponent();
      // Casting this means only ReceiptFragment can extend this class; any other subclass throws
      // ClassCastException here.
      ReceiptFragment fragment = (ReceiptFragment) this;
      injector.injectReceiptFragment(fragment);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ReceiptFragment_GeneratedInjector injector = (ReceiptFragment_GeneratedInjector) generatedComponent();
      ReceiptFragment fragment = (ReceiptFragment) this;
      injector.injectReceiptFragment(fragment);
    }
  }

  /**
   * Volatile so the double-checked lock in generatedComponent() hands other threads a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips locking once the manager exists, and the inner check under
    // componentLock stops two threads that both saw null from each building one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public boolean injected = false;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context from FragmentComponentManager tied to this
    // fragment, not the inflater's own context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
