/*
 * Sets up Hilt dependency injection for the retail payment fragment. It lazily creates one
 * FragmentComponentManager, wraps the fragment's Context so lookups go through Hilt, and injects
 * the concrete RetailPaymentV2Fragment on first attach. Both onAttach overloads build the context
 * wrapper before asking the component for the injector, and the injected flag stops a later attach
 * from injecting again. The layout inflater and the default ViewModel factory are also routed
 * through Hilt, so views and view models made by the fragment use the same component.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main;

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

/** Hilt view model Fragment base class. */
public abstract class Hilt_RetailPaymentV2Fragment<VB extends ViewBinding> extends BaseRetailPaymentFragment<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first ensureHiltComponentManager call, which happens on attach or on a
   * getContext call once a host context exists.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixApplied;

  /**
   * Volatile, used together with componentLock for double-checked locking, so racing threads still
   * create only one manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * The binding inflater is passed unchanged to the base class, which uses it to build the VB view
   * binding.
   */
  public Hilt_RetailPaymentV2Fragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Context getContext() {
    // With no host context and the flag still false, null is returned. Otherwise the wrapper is
    // created if needed and returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureHiltComponentManager();
    return contextWrapper;
  }

  public final void ensureHiltComponentManager() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is computed from the same host context as the wrapper, and only once, because
      // both sit inside the null check.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureHiltComponentManager();
    // The flag makes the cast and the injection run only once per instance, even though both
    // attach overloads reach this point. The cast fails if the concrete class is not
    // RetailPaymentV2Fragment.
    if (!injected) {
      injected = true;
      RetailPaymentV2Fragment_GeneratedInjector injector = (RetailPaymentV2Fragment_GeneratedInjector) generatedComponent();
      RetailPaymentV2Fragment fragment = (RetailPaymentV2Fragment) this;
      injector.injectRetailPaymentV2Fragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a Hilt-wrapped context, so inflated views can resolve
    // dependencies from this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // If a wrapper already exists, attaching to a different activity fails this check instead of
    // reusing the old component.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureHiltComponentManager();
    if (!injected) {
      injected = true;
      RetailPaymentV2Fragment_GeneratedInjector injector = (RetailPaymentV2Fragment_GeneratedInjector) generatedComponent();
      RetailPaymentV2Fragment fragment = (RetailPaymentV2Fragment) this;
      injector.injectRetailPaymentV2Fragment(fragment);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is handed in as the fallback for view models that Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(
        this,super.getDefaultViewModelProviderFactory());
  }
}
