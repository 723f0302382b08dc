/*
 * Adds Hilt injection to DeletePurchaseOrderDialog's lifecycle on top of BaseDialog. On attach it
 * builds a context wrapper once, lazily creates a FragmentComponentManager, casts the component to
 * the dialog's entry point and injects the dialog at most once, guarded by the injected flag.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and
 * getDefaultViewModelProviderFactory routes view models through Hilt's fragment factory. The
 * wrapper, the flags and the manager are state shared between these methods and set during attach,
 * so before the first attach getContext returns null.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.models.BaseDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DeletePurchaseOrderDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  /**
   * Volatile is needed for the double-checked locking in generatedComponent(), so that a thread seeing a non-null
   * manager sees it fully built.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * This monitor is used only by componentManager(), to serialize creation of the manager.
   */
  public final Object componentLock = new Object();

  /**
   * The flag is set before injecting and never cleared here, so whichever onAttach overload runs
   * first injects and every later call skips it.
   */
  public boolean injected = false;

  /**
   * The wrapper is built once from the base context by initContextWrapper, and getContext returns
   * it from then on.
   */
  public ContextWrapper fragmentContextWrapper;

  /**
   * The flag is computed together with the wrapper; when it is true, getContext keeps returning
   * the wrapper even after the base context becomes null.
   */
  public boolean contextFixed;

  public final void initContextWrapper() {
    // The null check makes this method idempotent, so both onAttach overloads and getContext can
    // call it freely, and the flag is evaluated only once.
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach both the base context and the flag are unset, so null comes back
    // instead of a wrapper built around a null context.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The component manager is created lazily with double-checked locking.
    if (componentManager == null) {
      synchronized (componentLock) {
        // The check is repeated under the lock, so two threads that both saw null still create
        // only one manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext() is non-null when initContextWrapper
    // wraps it.
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // This cast requires that the fragment component reached through this manager implements
      // DeletePurchaseOrderDialog_GeneratedInjector.
      DeletePurchaseOrderDialog_GeneratedInjector injector = (DeletePurchaseOrderDialog_GeneratedInjector) generatedComponent();
      DeletePurchaseOrderDialog dialog = (DeletePurchaseOrderDialog) this;
      injector.injectDeletePurchaseOrderDialog(dialog);
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is read before initContextWrapper may create it, so the check only sees a
    // wrapper from an earlier attach; on a first attach it is null and the check passes.
    final ContextWrapper wrapper = fragmentContextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      DeletePurchaseOrderDialog_GeneratedInjector injector = (DeletePurchaseOrderDialog_GeneratedInjector) generatedComponent();
      DeletePurchaseOrderDialog dialog = (DeletePurchaseOrderDialog) this;
      injector.injectDeletePurchaseOrderDialog(dialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context is a FragmentComponentManager wrapper around the inflater's context, so
    // views inflated through it see that wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed to getFragmentFactory, which builds the returned factory
    // around it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
