/*
 * Hilt base fragment for a view-binding BaseFragment that injects the concrete subclass on its
 * first attach. A FragmentComponentManager, created lazily under a lock, provides the component
 * that is cast to the fragment's injector. getContext and onGetLayoutInflater hand out Hilt
 * context wrappers, so inflated views and context users reach the fragment's component. Both
 * onAttach overloads share the injected flag and the context wrapper, so injection happens once
 * however attach is delivered.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager;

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

public abstract class Hilt_BluetoothScannerViewPagerFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so threads reading it outside the lock see a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Shared by both onAttach overloads so the injector runs at most once per instance.
   */
  public boolean injected = false;

  public Hilt_BluetoothScannerViewPagerFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater,
      boolean needBindingInflater) {
    // Forwards both the binding inflater and the needBindingInflater flag to BaseFragment
    // unchanged.
    super(bindingInflater, needBindingInflater);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // First check avoids locking once created; the check inside the lock prevents two threads from
    // building separate managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * Written only by ensureContextWrapper alongside the wrapper, so true here implies the wrapper
   * exists.
   */
  public boolean fragmentContextFixed;

  @Override
  public final Context getContext() {
    // Returns null when detached and the flag is false; otherwise returns the Hilt wrapper.
    if (super.getContext() == null && !fragmentContextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public ContextWrapper contextWrapper;

  /**
   * Creates the wrapper only on first call, from whatever base context is current then; later
   * calls leave it and the flag unchanged.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The cast holds because the component includes the generated injector entry point.
      BluetoothScannerViewPagerFragment_GeneratedInjector injector = (BluetoothScannerViewPagerFragment_GeneratedInjector) generatedComponent();
      BluetoothScannerViewPagerFragment fragment = (BluetoothScannerViewPagerFragment) this;
      injector.injectBluetoothScannerViewPagerFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a Hilt wrapper as its context, letting inflated views resolve the
    // fragment's component.
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // If an earlier attach made a wrapper, its activity must match this one, or the check fails
    // with this message.
    Preconditions.checkState(contextWrapper == null
    || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      BluetoothScannerViewPagerFragment_GeneratedInjector injector = (BluetoothScannerViewPagerFragment_GeneratedInjector) generatedComponent();
      BluetoothScannerViewPagerFragment fragment = (BluetoothScannerViewPagerFragment) this;
      injector.injectBluetoothScannerViewPagerFragment(fragment);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt view models be created by default, delegating others to the inherited factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
