/*
 * Base class that ties LoyaltyClientsFragment to the Hilt fragment component and injects it. On
 * attach it wraps the host context, checks that a re-attach uses the same activity, and runs
 * injection through the entry point once, guarded by injected. The component manager behind
 * generatedComponent is created lazily with double-checked locking. getContext and the layout
 * inflater return the wrapper, and view models use Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.base.SearchableFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LoyaltyClientsFragment extends SearchableFragment implements GeneratedComponentManagerHolder {
  /**
   * Lazily built wrapper around the host context; once set, it is reused for every later
   * getContext call.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from the context-fix flag when the wrapper is built; while it is false, a missing
   * superclass context makes getContext return null.
   */
  public boolean needsContextFix;

  /**
   * Volatile so that a thread seeing a non-null manager outside the lock also sees it fully
   * constructed.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Stops a second injection when both onAttach overloads run for one attach.
   */
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // needsContextFix is false before the first attach, so calls made before then return null
    // instead of wrapping a null context.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    // If the superclass passes this call on to onAttach(Activity), the wrapper and injection are
    // already done by the time the lines below run.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((LoyaltyClientsFragment_GeneratedInjector) generatedComponent()).injectLoyaltyClientsFragment((LoyaltyClientsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context is the fragment wrapper, so inflated views resolve through this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper contextWrapper = this.contextWrapper;
    // A leftover wrapper from a previous attach must point to this activity; otherwise
    // IllegalStateException is thrown.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((LoyaltyClientsFragment_GeneratedInjector) generatedComponent()).injectLoyaltyClientsFragment((LoyaltyClientsFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the first null check skips the lock on later calls, and the second
    // one keeps creation to a single manager.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory remains the fallback for view models Hilt does not create.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
