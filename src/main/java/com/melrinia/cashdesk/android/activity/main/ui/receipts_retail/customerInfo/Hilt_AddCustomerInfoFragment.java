/*
 * Base class that ties AddCustomerInfoFragment to a Hilt fragment component. On attach it wraps
 * the host context, lazily builds a FragmentComponentManager, and injects the fragment once
 * through AddCustomerInfoFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out
 * contexts wrapped with that component. getDefaultViewModelProviderFactory sends view-model
 * creation through Hilt's factories. The constructor passes the binding inflater and the
 * hideSupportBar flag straight to BaseFragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo;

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

public abstract class Hilt_AddCustomerInfoFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context; initContextWrapper builds it once, and getContext returns it
   * from then on.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled for the same context; when it
   * is true, getContext keeps returning the cached wrapper after the base context becomes null.
   */
  public boolean contextFixApplied;

  /**
   * volatile, so the double-checked creation in componentManager publishes a fully built manager
   * to every thread that reads it.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads inject, and this flag lets only the first one that runs do it.
   */
  public boolean injected = false;

  public Hilt_AddCustomerInfoFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflate, boolean hideSupportBar) {
    super(bindingInflate, hideSupportBar);
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching to a different activity fails with IllegalStateException, because the cached
    // wrapper was built around the first activity's context.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The cast succeeds only if the fragment component implements the injector interface, which
      // its InstallIn annotation asks for.
      AddCustomerInfoFragment_GeneratedInjector _injector = (AddCustomerInfoFragment_GeneratedInjector) this.generatedComponent();
      AddCustomerInfoFragment addCustomerInfoFragment = (AddCustomerInfoFragment) this;
      _injector.injectAddCustomerInfoFragment(addCustomerInfoFragment);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      AddCustomerInfoFragment_GeneratedInjector _injector = (AddCustomerInfoFragment_GeneratedInjector) this.generatedComponent();
      AddCustomerInfoFragment addCustomerInfoFragment = (AddCustomerInfoFragment) this;
      _injector.injectAddCustomerInfoFragment(addCustomerInfoFragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see a context wrapped with this fragment's component
    // rather than the plain inflater context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  /**
   * @return The component managing injection of this fragment.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer read skips the lock once the manager exists, and the inner
    // read stops two threads from each creating one.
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
    // Hilt's fragment factory wraps the default factory, so Hilt-bound view models receive their
    // dependencies, while the default factory stays available for other view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
