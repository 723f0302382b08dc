/*
 * Base class that connects the receipt send report fragment to Hilt, following the same steps as
 * the receipt send base class. The first attach builds a context wrapper and a lazily created
 * component manager, then casts the component to ReceiptSendReportFragment_GeneratedInjector and
 * injects the ReceiptSendReportFragment subclass once. getContext, layout inflation and the view
 * model factory all go through the fragment's component.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.send;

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

public abstract class Hilt_ReceiptSendReportFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built only on the first inject() call and reused after that, so later attaches keep the first
   * wrapper.
   */
  public ContextWrapper contextWrapper;

  /**
   * When true, getContext still returns the wrapper after the host context is gone, instead of
   * null.
   */
  public boolean disableContextFix;

  // Lazily initialized
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_ReceiptSendReportFragment() {
  }

  public Hilt_ReceiptSendReportFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void inject() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read skips the lock once the manager exists, and the second null check inside
    // the lock stops two racing threads from each creating one.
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
    // Detached with the fix on: null is returned rather than the old wrapper.
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }
    inject();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // An existing wrapper must resolve to the activity now attaching; otherwise this check fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    // The flag makes injection happen once, even when both onAttach overloads run for one attach.
    if (!injected) {
      injected = true;
      ((ReceiptSendReportFragment_GeneratedInjector) generatedComponent()).injectReceiptSendReportFragment((ReceiptSendReportFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    if (!injected) {
      injected = true;
      ((ReceiptSendReportFragment_GeneratedInjector) generatedComponent()).injectReceiptSendReportFragment((ReceiptSendReportFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a wrapped context that can reach the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the default factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;
}
