/*
 * Connects CancelOrderSubStatusDialog to Hilt's fragment component, and subclasses inherit its
 * context wrapping, lazy component creation and one-time field injection. On attach,
 * initializeComponentContext wraps the base context, then the component from componentManager is
 * cast to the injector interface to inject the dialog. getContext and onGetLayoutInflater hand out
 * the wrapped context, and getDefaultViewModelProviderFactory routes ViewModel creation through
 * Hilt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses;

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

public abstract class Hilt_CancelOrderSubStatusDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixed;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so the two onAttach overloads, which can both run for one attach, inject
   * at most once per instance.
   */
  public boolean injected = false;

  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager is set, the second
    // check stops two racing threads from each building one, and volatile publishes the assigned
    // manager.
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
    // With no base context and contextFixed false this reports null like a detached fragment;
    // otherwise the wrapper is returned, and because it is never cleared the same wrapper keeps
    // coming back.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // Needs the fragment component to implement the injector interface and this instance to be a
      // CancelOrderSubStatusDialog, or the casts throw ClassCastException.
      CancelOrderSubStatusDialog_GeneratedInjector injector =
          (CancelOrderSubStatusDialog_GeneratedInjector) generatedComponent();
      CancelOrderSubStatusDialog dialog = (CancelOrderSubStatusDialog) this;
      injector.injectCancelOrderSubStatusDialog(dialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects reattaching to a different activity than the wrapper was built for; a first attach
    // passes because the wrapper is still null.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      CancelOrderSubStatusDialog_GeneratedInjector injector =
          (CancelOrderSubStatusDialog_GeneratedInjector) generatedComponent();
      CancelOrderSubStatusDialog dialog = (CancelOrderSubStatusDialog) this;
      injector.injectCancelOrderSubStatusDialog(dialog);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
