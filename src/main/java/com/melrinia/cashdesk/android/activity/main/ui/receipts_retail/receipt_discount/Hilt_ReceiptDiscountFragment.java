/*
 * Hilt base for the receipt-discount fragment. It wraps the fragment's context in a
 * component-aware ContextWrapper, builds a FragmentComponentManager lazily and injects the
 * fragment once from onAttach. getContext, both onAttach overloads and onGetLayoutInflater all use
 * that wrapper, so views and lookups see the fragment component. The injected flag keeps injection
 * to one call even if both onAttach overloads run. The default ViewModel factory is wrapped by
 * Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount;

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

import com.melrinia.cashdesk.android.models.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_ReceiptDiscountFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Built once by initializeComponentContext from the fragment's base context, and null until
   * then; getContext returns this wrapper, not the base context.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set together with contextWrapper from FragmentGetContextFix.isFragmentGetContextFixDisabled.
   * When true, getContext skips its null check on the base context and returns the stored wrapper.
   */
  public boolean contextFixApplied;

  // Lazily created component manager, guarded by componentManagerLock.
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set to true before the inject call, so a second onAttach never injects again, and an injection
   * that throws is not retried.
   */
  public boolean injected = false;

  public Hilt_ReceiptDiscountFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingFactory,
      boolean useViewModel) {
    super(bindingFactory, useViewModel);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read avoids taking the lock once a manager exists, and
    // the read inside the lock stops two threads from each building one. The volatile field makes
    // the new instance visible to other threads.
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
    // Before attach (no base context) with the flag false, this returns null instead of wrapping a
    // missing context.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  public final void initializeComponentContext() {
    // Both fields are filled only on the first call, so later calls keep the first wrapper even if
    // the base context has changed.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Injection runs after the wrapper exists, because generatedComponent builds the component
    // from this fragment's manager.
    if (!injected) {
      injected = true;
      ((ReceiptDiscountFragment_GeneratedInjector) this.generatedComponent()).injectReceiptDiscountFragment((ReceiptDiscountFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a component wrapper, so views inflated through it can reach the
    // fragment's Hilt component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = this.contextWrapper;
    // A null wrapper means a first attach. Otherwise the cached wrapper must belong to the same
    // activity, since the wrapper and component are tied to the first host.
    Preconditions.checkState(
        wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((ReceiptDiscountFragment_GeneratedInjector) this.generatedComponent()).injectReceiptDiscountFragment((ReceiptDiscountFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default one, so ViewModels obtained through it can be
    // built with injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
