/*
 * Abstract BaseDialog base that wires Hilt injection into GiveOnlineOrderDialog. A lazily built
 * FragmentComponentManager supplies the component. On attach, a context wrapper is created, and
 * the component is cast to GiveOnlineOrderDialog_GeneratedInjector to inject the dialog once.
 * getContext and the layout inflater use fragment-bound wrappers, and ViewModel creation goes
 * through Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.give;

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

public abstract class Hilt_GiveOnlineOrderDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public final Object componentManagerLock = new Object();

  public volatile FragmentComponentManager componentManager;

  public boolean contextFixEnabled;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field plus a second null check inside the lock mean at most one manager is
    // created, even when several threads call this at once.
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
    // Returns null only when the base context is null and the flag is false. Otherwise it ensures
    // the wrapper exists and returns the cached one.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // Runs its body once per instance, so the first context seen decides the wrapper that every
    // later caller gets.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean injected = false;

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();

    // Both onAttach overloads can reach this point, and the flag makes only the first one inject.
    if (!injected) {
      injected = true;
      ((GiveOnlineOrderDialog_GeneratedInjector) generatedComponent()).injectGiveOnlineOrderDialog((GiveOnlineOrderDialog) this);
    }

  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a wrapper around the inflater that is tied to this dialog, not the
    // inflater's own context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper from an earlier attach must resolve to the same activity, or checkState throws.
    // This matters because initContextWrapper below would otherwise keep the stale wrapper.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();

    if (!injected) {
      injected = true;
      ((GiveOnlineOrderDialog_GeneratedInjector) generatedComponent()).injectGiveOnlineOrderDialog((GiveOnlineOrderDialog) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
