/*
 * Abstract base that connects a scan fragment to Hilt. On attach it wraps the host context, builds
 * the fragment component once, and uses that component to inject the concrete
 * ReceiptMultiScanBarcodeFragment a single time. getContext and the layout inflater return the
 * wrapped context, so lookups made through them reach the component. The default view-model
 * factory is replaced by one built with Hilt's helpers. Attaching to a second, different activity
 * throws an exception.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.base.ScanFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * A fragment inheriting from {@code ScanFragment}.
 */
public abstract class Hilt_ReceiptMultiScanBarcodeFragment extends ScanFragment implements GeneratedComponentManagerHolder {
  /**
   * Built by ensureContextWrapper on first need and never reset in this class.
   */
  public ContextWrapper contextWrapper;

  /**
   * Volatile so the double-checked lazy creation in componentManager hands other threads a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Lets injection run once, even though both onAttach overloads run during one attach.
   */
  public boolean injected = false;

  /**
   * Holds the result of the FragmentGetContextFix check; when true, getContext keeps returning the
   * cached wrapper after the base context is gone.
   */
  public boolean contextFixApplied = false;

  /**
   * {@inheritDoc}
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The null check is repeated inside the lock so two threads racing here still create only one
   * manager.
   */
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
    // With no base context, before attach or after detach, and the flag false, null is returned
    // instead of a stale wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ReceiptMultiScanBarcodeFragment_GeneratedInjector) generatedComponent()).injectReceiptMultiScanBarcodeFragment((ReceiptMultiScanBarcodeFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a component-aware wrapper, so views inflated through it resolve against
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to a different activity.
    boolean isUnrecoverableError = contextWrapper != null
        && FragmentComponentManager.findActivity(contextWrapper) != activity;
    // Runs before ensureContextWrapper, because afterwards the wrapper always exists; a mismatch
    // throws IllegalStateException.
    Preconditions.checkState(
        !isUnrecoverableError,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ReceiptMultiScanBarcodeFragment_GeneratedInjector) generatedComponent()).injectReceiptMultiScanBarcodeFragment((ReceiptMultiScanBarcodeFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models resolved through Hilt can be created for this
    // fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
