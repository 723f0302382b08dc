/*
 * Abstract DialogFragment base that injects the confirm refund dialog through Hilt. On attach it
 * wraps the host context once, gets the fragment component from a manager created under
 * double-checked locking, and calls the injector a single time. getContext and the cloned layout
 * inflater expose the wrapped context, and default view model lookups go through Hilt's fragment
 * factory.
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

public abstract class Hilt_ConfirmRefundDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  /**
   * Created on first use by componentManager and shared by later calls from any thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ConfirmRefundDialog() {
  }

  /**
   * Passes the layout id on to DialogFragment's matching constructor; the no-argument constructor
   * above leaves it unset.
   */
  public Hilt_ConfirmRefundDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initializeContext() {
    if (contextWrapper == null) {
      Context base = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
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
    // Returns null only while the superclass has no context and the flag is false; otherwise the
    // cached wrapper is returned, built on demand.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    // Any injection triggered inside this super call through onAttach(Activity) sets injected, so
    // the injector runs at most once per instance.
    super.onAttach(context);
    initializeContext();
    if (!injected) {
      injected = true;
      ConfirmRefundDialog_GeneratedInjector injector = (ConfirmRefundDialog_GeneratedInjector) generatedComponent();
      ConfirmRefundDialog dialog = (ConfirmRefundDialog) this;
      injector.injectConfirmRefundDialog(dialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this dialog get a context that wraps the inflater's own context together
    // with this fragment.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment re-attached to a new activity fails here: the wrapper still points at
    // the old activity, so checkState throws IllegalStateException.
    boolean validFragment =
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(
        validFragment,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeContext();
    if (!injected) {
      injected = true;
      ConfirmRefundDialog_GeneratedInjector injector = (ConfirmRefundDialog_GeneratedInjector) generatedComponent();
      ConfirmRefundDialog dialog = (ConfirmRefundDialog) this;
      injector.injectConfirmRefundDialog(dialog);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass's factory to Hilt, which returns the factory this fragment uses for
    // view models requested without one.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
