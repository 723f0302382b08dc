/*
 * Base fragment that wires Hilt injection into a BaseFragment with view binding. A lazily built
 * FragmentComponentManager supplies the component; on first attach the component is cast to the
 * fragment's injector and injects the concrete subclass. The fragment's context and layout
 * inflater are replaced by Hilt context wrappers, and the default ViewModel factory is routed
 * through Hilt. The wrapper, the context flag and the injected flag form shared state that both
 * onAttach overloads and getContext rely on.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.scanner_image_step;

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

public abstract class Hilt_BluetoothScannerImageStepFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager publishes a fully built manager to
   * other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards against injecting twice, since both onAttach overloads may run for one attach.
   */
  public boolean injected = false;

  public Hilt_BluetoothScannerImageStepFragment(Function3 bindingInflater) {
    // Passes false as BaseFragment's second constructor argument.
    super(bindingInflater, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unsynchronized read skips the lock once the manager exists, and
    // the second check stops two racing threads from each building one.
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
   * Set only inside ensureContextWrapper, together with the wrapper, so when it is true the
   * wrapper already exists.
   */
  public boolean fragmentContextFixed;

  @Override
  public final Context getContext() {
    // While detached, returns null unless the flag was set; otherwise returns the Hilt wrapper
    // around the real context.
    if (super.getContext() == null && !fragmentContextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public ContextWrapper contextWrapper;

  /**
   * Builds the wrapper once from the current base context; later calls do nothing, so it must
   * first run while the fragment is attached.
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
      // Casting to the injector works because the component includes the GeneratedInjector entry
      // point.
      BluetoothScannerImageStepFragment_GeneratedInjector injector = (BluetoothScannerImageStepFragment_GeneratedInjector) generatedComponent();
      BluetoothScannerImageStepFragment fragment = (BluetoothScannerImageStepFragment) this;
      injector.injectBluetoothScannerImageStepFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a Hilt wrapper so views it inflates can find the fragment's
    // component.
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left from an earlier attach must point to the same activity; reattaching to a
    // different activity fails with this message.
    Preconditions.checkState(contextWrapper == null
    || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      BluetoothScannerImageStepFragment_GeneratedInjector injector = (BluetoothScannerImageStepFragment_GeneratedInjector) generatedComponent();
      BluetoothScannerImageStepFragment fragment = (BluetoothScannerImageStepFragment) this;
      injector.injectBluetoothScannerImageStepFragment(fragment);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited default factory so Hilt view models can be created for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
