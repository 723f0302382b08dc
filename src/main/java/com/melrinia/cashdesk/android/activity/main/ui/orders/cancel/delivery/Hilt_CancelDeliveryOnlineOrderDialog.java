/*
 * Base class that connects Hilt to the BaseDialog lifecycle for the cancel-delivery-online-order
 * dialog. Attaching wraps the host context in a fragment-scoped ContextWrapper and then injects
 * the concrete dialog once, using the component of a FragmentComponentManager that is created on
 * first use. getContext hands out that wrapper, and the layout inflater is cloned with a wrapper,
 * so code and inflated views share the dialog's component. Injection casts this to
 * CancelDeliveryOnlineOrderDialog, which must therefore be the concrete subclass. A repeated
 * attach has to come from the same activity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery;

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

public abstract class Hilt_CancelDeliveryOnlineOrderDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  /**
   * Created on demand by initContextWrapper and reused afterwards; it stays null until first
   * created.
   */
  public ContextWrapper contextWrapper;

  /**
   * Stores FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context; a missing
   * base context makes getContext return null only while this is false.
   */
  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the first injection so that the other onAttach overload, whichever runs second,
   * does not inject again.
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
    if (componentManager == null) {
      // The volatile field lets later calls return without locking, and rechecking inside the lock
      // ensures only one thread creates the manager.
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
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    // With the flag true and no base context, this returns the wrapper made on an earlier call
    // rather than null.
    initContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      CancelDeliveryOnlineOrderDialog_GeneratedInjector injector = (CancelDeliveryOnlineOrderDialog_GeneratedInjector) generatedComponent();
      CancelDeliveryOnlineOrderDialog dialog = (CancelDeliveryOnlineOrderDialog) this;
      injector.injectCancelDeliveryOnlineOrderDialog(dialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapped context so that views it inflates can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Any wrapper from a previous attach must resolve to the activity now attaching, or this
    // precondition fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      CancelDeliveryOnlineOrderDialog_GeneratedInjector injector = (CancelDeliveryOnlineOrderDialog_GeneratedInjector) generatedComponent();
      CancelDeliveryOnlineOrderDialog dialog = (CancelDeliveryOnlineOrderDialog) this;
      injector.injectCancelDeliveryOnlineOrderDialog(dialog);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory with Hilt's, so that view models requested by this dialog are
    // created through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
