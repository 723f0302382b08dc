/*
 * Hooks ReceiptCommentDialog into Hilt's fragment component: the first onAttach builds a context
 * wrapper from the host context, and then injects the dialog exactly once through
 * ReceiptCommentDialog_GeneratedInjector. The component manager is created lazily, with
 * double-checked locking on componentLock over a volatile field. getContext and
 * onGetLayoutInflater hand out wrappers from FragmentComponentManager, so lookups and inflated
 * views reach this fragment's component. injectionDone keeps injection to a single pass when both
 * onAttach overloads are called.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment;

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

public abstract class Hilt_ReceiptCommentDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  /**
   * Null until initContextWrapper first runs; after that the same wrapper is kept for the dialog's
   * lifetime.
   */
  public ContextWrapper contextWrapper;

  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; getContext reads it
   * to decide whether a detached dialog still returns the wrapper.
   */
  public boolean getContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  public final void initContextWrapper() {
    // The null check runs creation once, so later calls keep the first wrapper and the flag read
    // with it.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // Second check inside the lock stops two threads that both saw null from creating two
        // managers.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Context getContext() {
    // With no base context and the flag false, the dialog reports null instead of a wrapper around
    // a context it no longer has.
    if (super.getContext() == null && !getContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injectionDone) {
      // Set before injecting, so the other onAttach overload skips injection even if it runs
      // later.
      injectionDone = true;
      ((ReceiptCommentDialog_GeneratedInjector) generatedComponent()).injectReceiptCommentDialog((ReceiptCommentDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapped context, so views inflated through it can find this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Allows a repeated attach only to the same activity the existing wrapper belongs to; a
    // different activity fails this check.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      ((ReceiptCommentDialog_GeneratedInjector) generatedComponent()).injectReceiptCommentDialog((ReceiptCommentDialog) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt view models can be built, with the original factory
    // kept as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
