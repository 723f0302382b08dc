/*
 * Base dialog fragment that connects FiscalizeReceiptDialog to Hilt. On attach it wraps the host
 * context in a Hilt context wrapper and builds the fragment component once under a lock. It then
 * injects the dialog through FiscalizeReceiptDialog_GeneratedInjector once per instance.
 * getContext and onGetLayoutInflater hand out the wrapped context, so lookups and inflated views
 * see the fragment's component. View model creation goes through Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.dialog.fiscalizeReceiptDialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FiscalizeReceiptDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created lazily by ensureContextWrapper and then kept. The check in onAttach(Activity) compares
   * its activity with each new host.
   */
  public ContextWrapper componentContext;

  /**
   * Set together with the wrapper. When true, getContext returns the wrapper even after
   * super.getContext() has become null.
   */
  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injecting. This matters because onAttach(Context) and onAttach(Activity) can both
   * run for one attach, and the second must not inject again.
   */
  public boolean injected = false;

  public Hilt_FiscalizeReceiptDialog() {
  }

  public Hilt_FiscalizeReceiptDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock once the manager
    // is set. The second check under componentLock stops two threads from each creating a manager.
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
    // super.getContext() is null before attach and after detach. In that state null is returned,
    // unless contextFixApplied is true, in which case the cached wrapper is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      FiscalizeReceiptDialog_GeneratedInjector injector = (FiscalizeReceiptDialog_GeneratedInjector) generatedComponent();
      // Fails fast when this instance is not a FiscalizeReceiptDialog
      FiscalizeReceiptDialog dialog = (FiscalizeReceiptDialog) this;
      injector.injectFiscalizeReceiptDialog(dialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context means views inflated for this dialog resolve
    // their context to the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // If this instance is reattached to a different activity, the cached wrapper would still point
    // at the old one, so the precondition fails.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      FiscalizeReceiptDialog_GeneratedInjector injector = (FiscalizeReceiptDialog_GeneratedInjector) generatedComponent();
      // Fails fast when this instance is not a FiscalizeReceiptDialog
      FiscalizeReceiptDialog dialog = (FiscalizeReceiptDialog) this;
      injector.injectFiscalizeReceiptDialog(dialog);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's default factory, so view models with Hilt bindings are built by Hilt
    // and other view models fall back to that default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
