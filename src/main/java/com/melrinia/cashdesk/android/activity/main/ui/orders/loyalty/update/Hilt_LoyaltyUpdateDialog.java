/*
 * Connects the loyalty update dialog to Hilt. A FragmentComponentManager is created lazily under a
 * lock, and the host context is wrapped once so dependency lookups go through that manager's
 * component. The dialog is injected during attach. getContext, the inflater and both onAttach
 * overloads share initContextWrapper, which only builds the wrapper when none exists yet. Both
 * attach callbacks test and set the injected flag, so the dialog is injected once however many of
 * them fire.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.update;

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

public abstract class Hilt_LoyaltyUpdateDialog extends BaseDialog implements GeneratedComponentManagerHolder {

  /**
   * Created on first need from the host context and then reused. Stays null before the first
   * attach.
   */
  public ContextWrapper contextWrapper;

  public boolean contextReady;

  /**
   * Volatile, so the lock-free check in componentManager never observes a partly constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped to true just before injecting. This keeps the second attach callback from injecting
   * again.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(/*fragment=*/this);
        }
      }
    }
    return componentManager;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no host context and contextReady still false (its starting value), callers get null. In
    // every other case the wrapper is built if needed and returned.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    // When the host is an activity, Fragment.onAttach(Context) calls the Activity overload. That
    // overload then performs the injection, and the check below finds injected already true.
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The component returned by generatedComponent is cast to the dialog's injector interface,
      // so that component must implement it.
      LoyaltyUpdateDialog_GeneratedInjector injector = (LoyaltyUpdateDialog_GeneratedInjector) generatedComponent();
      LoyaltyUpdateDialog dialog = (LoyaltyUpdateDialog) this;
      injector.injectLoyaltyUpdateDialog(dialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper context, so views inflated for the dialog can reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Fails when an existing wrapper belongs to a different activity, which stops the same dialog
    // instance being attached to a second host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      LoyaltyUpdateDialog_GeneratedInjector injector = (LoyaltyUpdateDialog_GeneratedInjector) generatedComponent();
      LoyaltyUpdateDialog dialog = (LoyaltyUpdateDialog) this;
      injector.injectLoyaltyUpdateDialog(dialog);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default view model factory so view models known to Hilt can be created for this
    // dialog.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
