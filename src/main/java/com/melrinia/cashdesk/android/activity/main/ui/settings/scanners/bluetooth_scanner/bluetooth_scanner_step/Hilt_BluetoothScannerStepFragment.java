/*
 * Hilt base class for the generic step fragment that injects it when it attaches. componentManager
 * lazily builds one FragmentComponentManager, and that manager's component injects the concrete
 * fragment through its generated injector. getContext and onGetLayoutInflater hand out context
 * wrappers tied to this fragment. The injected flag is shared by both onAttach overloads, so
 * injection runs once, and view model creation is routed through Hilt's default factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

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

public abstract class Hilt_BluetoothScannerStepFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built once by ensureContextWrapper from the base context, then returned by getContext.
   */
  public ContextWrapper contextWrapper;

  /**
   * True when Hilt's fragment getContext fix is disabled, so getContext keeps returning the
   * wrapper after the base context becomes null.
   */
  public boolean contextWrapperInit;

  public boolean injected = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Passes the binding inflater to BaseFragment together with a fixed false second argument.
   */
  public Hilt_BluetoothScannerStepFragment(Function3 bindingInflater) {
    super(bindingInflater, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // inner check keeps two threads from each creating one.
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
    // Returns null like a detached fragment, unless the fix is disabled and a wrapper was already
    // made.
    if (super.getContext() == null && !contextWrapperInit) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper for this fragment, so views inflated through it reach the
    // fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Both fields are set together, so contextWrapperInit can only be true once a wrapper
      // exists.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperInit = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A fragment reattached to a different activity would still hold a wrapper for the old one;
    // the state check fails in that case.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Both casts assume the component implements the step fragment's injector and that this
      // object is a BluetoothScannerStepFragment.
      BluetoothScannerStepFragment_GeneratedInjector injector = (BluetoothScannerStepFragment_GeneratedInjector) generatedComponent();
      BluetoothScannerStepFragment fragment = (BluetoothScannerStepFragment) this;
      injector.injectBluetoothScannerStepFragment(fragment);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Same one-shot injection as the Activity overload. The flag is set first, so a later call
    // through either overload skips it.
    if (!injected) {
      injected = true;
      BluetoothScannerStepFragment_GeneratedInjector injector = (BluetoothScannerStepFragment_GeneratedInjector) generatedComponent();
      BluetoothScannerStepFragment fragment = (BluetoothScannerStepFragment) this;
      injector.injectBluetoothScannerStepFragment(fragment);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory through Hilt so the fragment's view models are created
    // by Hilt's factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
