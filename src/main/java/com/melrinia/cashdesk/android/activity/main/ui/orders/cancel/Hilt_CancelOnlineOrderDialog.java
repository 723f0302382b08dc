/*
 * Base class that wires Hilt into the BaseDialog lifecycle for the cancel-online-order dialog. On
 * attach, it wraps the host context in a fragment-scoped ContextWrapper, then injects the concrete
 * dialog once through the component of a lazily built FragmentComponentManager. getContext returns
 * the same wrapper, and the layout inflater is cloned with a wrapper, so both code and inflated
 * views reach the dialog's component. Injection casts this to CancelOnlineOrderDialog, so that
 * must be the concrete subclass. A second attach must come from the same activity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel;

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

public abstract class Hilt_CancelOnlineOrderDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  /**
   * Built lazily by initContextWrapper and then kept for the life of the instance; it is null
   * until first built.
   */
  public ContextWrapper contextWrapper;

  /**
   * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context; getContext
   * returns null for a missing base context only while this is false.
   */
  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Keeps injection to a single call, because both onAttach overloads try to inject and either may
   * run first.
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
      // Double-checked locking: the volatile read skips the lock once the manager is set, and the
      // second check inside the lock stops two threads from each building one.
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
    // When the flag is true and the base context is gone, a wrapper built earlier is returned
    // unchanged.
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
      CancelOnlineOrderDialog_GeneratedInjector injector = (CancelOnlineOrderDialog_GeneratedInjector) generatedComponent();
      CancelOnlineOrderDialog dialog = (CancelOnlineOrderDialog) this;
      injector.injectCancelOnlineOrderDialog(dialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated for this dialog resolve the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity, otherwise the check
    // fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      CancelOnlineOrderDialog_GeneratedInjector injector = (CancelOnlineOrderDialog_GeneratedInjector) generatedComponent();
      CancelOnlineOrderDialog dialog = (CancelOnlineOrderDialog) this;
      injector.injectCancelOnlineOrderDialog(dialog);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory with Hilt's, so that view models this dialog requests can be built
    // by Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
