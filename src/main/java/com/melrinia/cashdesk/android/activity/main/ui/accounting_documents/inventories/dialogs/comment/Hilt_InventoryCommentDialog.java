/*
 * Gives the inventory comment dialog, a BaseDialog subclass, Hilt injection. The first attach
 * wraps the host context and lazily creates one component manager, then injects
 * InventoryCommentDialog through InventoryCommentDialog_GeneratedInjector once. After that,
 * getContext, the layout inflater and view model creation reuse that wrapper and component.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment;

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

public abstract class Hilt_InventoryCommentDialog extends BaseDialog
    implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper contextWrapper;

  /**
   * Assigned only on the first initContextWrapper call; when it is false, getContext returns null
   * while no host context is present.
   */
  public boolean usesContextFix;

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Reads super.getContext() because the overridden getContext below calls back into this
      // method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field plus the lock mean at most one FragmentComponentManager is ever assigned,
    // even under concurrent first calls.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if(componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Context getContext() {
    // Before the first attach, the flag is still false and the host context is null, so callers
    // get null instead of a wrapper.
    if (super.getContext() == null && !usesContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  // Ensures the dialog is injected only once.
  public boolean injected = false;

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Injecting once keeps fields from being overwritten if the dialog is attached again or both
    // onAttach overloads run.
    if (!injected) {
      injected = true;
      InventoryCommentDialog_GeneratedInjector injector = (InventoryCommentDialog_GeneratedInjector) generatedComponent();
      InventoryCommentDialog dialog = (InventoryCommentDialog) this;
      injector.injectInventoryCommentDialog(dialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater see a context wrapped for this dialog's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws with the message below when a wrapper from an earlier attach belongs to a different
    // activity than the one attaching now.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      InventoryCommentDialog_GeneratedInjector injector = (InventoryCommentDialog_GeneratedInjector) generatedComponent();
      InventoryCommentDialog dialog = (InventoryCommentDialog) this;
      injector.injectInventoryCommentDialog(dialog);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns the factory that DefaultViewModelFactories builds around the superclass default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
