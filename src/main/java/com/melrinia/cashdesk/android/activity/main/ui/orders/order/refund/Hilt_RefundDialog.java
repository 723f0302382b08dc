/*
 * Abstract DialogFragment base through which Hilt injects the refund dialog when it attaches. The
 * first attach builds a context wrapper via initializeContext, the component manager lazily yields
 * the fragment component, and the injected flag limits the injector call to one. getContext and
 * onGetLayoutInflater then expose the wrapper, and view model defaults pass through Hilt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RefundDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until initializeContext first runs; after that it is fixed, and onAttach(Activity) uses
   * it to find the activity it was built for.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  public volatile FragmentComponentManager componentManager;

  /**
   * Used only to serialize creation of the component manager.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_RefundDialog() {
  }

  /**
   * Forwards the layout id to DialogFragment's matching constructor.
   */
  public Hilt_RefundDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initializeContext() {
    if (contextWrapper == null) {
      Context base = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
      // Computed from the base context at the same moment the wrapper is built, and never
      // recomputed.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked: the volatile read avoids locking after creation, and the second check inside
    // the lock keeps a single manager.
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
    // Once a wrapper exists and the flag is true, the wrapper is returned even after the
    // superclass context is gone.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    // injected is set before the injector call, so whichever onAttach overload runs first does the
    // injection and the other skips it.
    if (!injected) {
      injected = true;
      RefundDialog_GeneratedInjector injector = (RefundDialog_GeneratedInjector) generatedComponent();
      RefundDialog dialog = (RefundDialog) this;
      injector.injectRefundDialog(dialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    boolean validFragment =
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    // Throws IllegalStateException when the wrapper was built for a different activity than the
    // one now attaching.
    Preconditions.checkState(
        validFragment,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeContext();
    if (!injected) {
      injected = true;
      RefundDialog_GeneratedInjector injector = (RefundDialog_GeneratedInjector) generatedComponent();
      RefundDialog dialog = (RefundDialog) this;
      injector.injectRefundDialog(dialog);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
