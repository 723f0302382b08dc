/*
 * Connects the cash retail payment fragment, built on BaseRetailPaymentFragment, to Hilt. On
 * attach it wraps the host context, lazily builds a FragmentComponentManager, and injects the
 * fragment once through CashRetailPaymentFragment_GeneratedInjector. getContext hands out that
 * wrapper, the layout inflater gets its own wrapped context, and view models come from Hilt's
 * fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base.BaseRetailPaymentFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_CashRetailPaymentFragment<VB extends ViewBinding> extends BaseRetailPaymentFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Set from the FragmentGetContextFix flag in ensureContextWrapper; when true, getContext keeps
   * returning the wrapper even after the base context is null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so the double-checked lazy creation in componentManager publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads so injection happens only once per instance even if both
   * run.
   */
  public boolean injected = false;

  public Hilt_CashRetailPaymentFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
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
    // Before attach, or whenever the base context is null and the flag is false, the result is
    // null rather than a wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Created only once; later calls keep the first wrapper, which onAttach(Activity) checks
      // against the new activity.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      CashRetailPaymentFragment_GeneratedInjector injector = (CashRetailPaymentFragment_GeneratedInjector) generatedComponent();
      CashRetailPaymentFragment fragment = (CashRetailPaymentFragment) this;
      injector.injectCashRetailPaymentFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a wrapped context means views inflated for this fragment get a
    // context built by FragmentComponentManager for this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // Fails when an instance with a cached wrapper is attached to a different activity, since
      // that wrapper would still point at the old one.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureContextWrapper();
      if (!injected) {
      injected = true;
      CashRetailPaymentFragment_GeneratedInjector injector = (CashRetailPaymentFragment_GeneratedInjector) generatedComponent();
      CashRetailPaymentFragment fragment = (CashRetailPaymentFragment) this;
      injector.injectCashRetailPaymentFragment(fragment);
     }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt's fragment factory decide how view models are built, passing the superclass
    // factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
