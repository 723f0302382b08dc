/*
 * Hilt base between BaseDialog and CancelableLateDeliveryDialog. It creates a
 * FragmentComponentManager lazily and wraps the fragment's context through it. On the first
 * onAttach of either overload, it casts the component to the dialog's entry point and injects the
 * dialog. getContext, the layout inflater and the default view-model factory all hand out
 * Hilt-aware versions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.models.BaseDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CancelableLateDeliveryDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context. When this is
   * false and the host context is gone, getContext returns null.
   */
  public boolean contextFixEnabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so injection runs once per instance even when both onAttach overloads
   * are called.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field plus the lock give exactly one component manager,
    // even when several threads call generatedComponent() first.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void initContext() {
    // The wrapper and flag are built only once, and later calls keep the first values.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      CancelableLateDeliveryDialog_GeneratedInjector injector = ((CancelableLateDeliveryDialog_GeneratedInjector) generatedComponent());
      CancelableLateDeliveryDialog dialog = (CancelableLateDeliveryDialog) this;
      injector.injectCancelableLateDeliveryDialog(dialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a FragmentComponentManager wrapper so that views inflated here get
    // a Hilt-aware context instead of the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    {
      ContextWrapper contextWrapper = this.contextWrapper;
      // Passes when no wrapper exists yet or when the existing wrapper belongs to this same
      // activity. Reattaching to a different activity fails here.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }
    initContext();
    if (!injected) {
      injected = true;
      CancelableLateDeliveryDialog_GeneratedInjector injector = ((CancelableLateDeliveryDialog_GeneratedInjector) generatedComponent());
      CancelableLateDeliveryDialog dialog = (CancelableLateDeliveryDialog) this;
      injector.injectCancelableLateDeliveryDialog(dialog);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt's fragment factory create view models, with the superclass factory passed in as
    // its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
