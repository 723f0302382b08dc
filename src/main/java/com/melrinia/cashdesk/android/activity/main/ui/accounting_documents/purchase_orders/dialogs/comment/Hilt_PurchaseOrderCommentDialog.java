/*
 * Hilt base for the purchase order comment dialog, built on BaseDialog, that replaces the dialog's
 * context with a Hilt wrapper and injects the concrete dialog when it attaches. Both onAttach
 * overloads build the wrapper first. They then fetch the generated component through the lazily
 * created component manager, cast it to the dialog's injector and inject this instance, and the
 * injected flag lets only the first call do so. The wrapper is also what getContext() returns and
 * what the layout inflater is cloned into.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment;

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

/**
 * Hilt base class that wraps the dialog context and injects {@link PurchaseOrderCommentDialog} on attach.
 */
public abstract class Hilt_PurchaseOrderCommentDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  // Created lazily in generatedComponent() under componentLock.
  public volatile FragmentComponentManager componentManager;

  // Guards the lazy creation of componentManager.
  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // A missing base context yields null unless contextFixEnabled is set; in every other case the
    // cached wrapper is returned, built here if attach has not done it yet.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(
          super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through a clone bound to a wrapper tied to this dialog gives inflated views a
    // context that leads back to the dialog's component, while the base inflater is left as it
    // was.
    return inflater
        .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      PurchaseOrderCommentDialog_GeneratedInjector injector = (PurchaseOrderCommentDialog_GeneratedInjector) this.generatedComponent();
      // The cast requires the runtime class to be PurchaseOrderCommentDialog or a subclass of it;
      // any other subclass of this base throws ClassCastException here.
      PurchaseOrderCommentDialog dialog = (PurchaseOrderCommentDialog) this;
      injector.injectPurchaseOrderCommentDialog(dialog);
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Rejects a second attach to an activity other than the one the existing wrapper resolves to;
    // the first attach passes because the wrapper is still null.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      PurchaseOrderCommentDialog_GeneratedInjector injector = (PurchaseOrderCommentDialog_GeneratedInjector) this.generatedComponent();
      PurchaseOrderCommentDialog dialog = (PurchaseOrderCommentDialog) this;
      injector.injectPurchaseOrderCommentDialog(dialog);
    }
  }
}
