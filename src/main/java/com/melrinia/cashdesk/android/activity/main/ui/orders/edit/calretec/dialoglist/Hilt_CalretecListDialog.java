/*
 * Supplies the list dialog's Hilt plumbing: attaching wraps the host context and injects the
 * dialog once through a lazily built fragment component manager. The same manager backs
 * generatedComponent, and the context wrapper it creates is what getContext returns. The inflater
 * is cloned onto a fresh wrapper, and view models created without an explicit factory are routed
 * through Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist;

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

/**
 * DialogFragment base that gives CalretecListDialog its Hilt component, one-time injection
 * and wrapped context.
 */
public abstract class Hilt_CalretecListDialog extends DialogFragment implements GeneratedComponentManagerHolder {

  /**
   * Built once from the host context by ensureContextWrapper and handed out by getContext from
   * then on.
   */
  public ContextWrapper contextWrapper;

  /**
   * Volatile so a manager published inside the lock is visible to the unlocked check in
   * componentManager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Stores isFragmentGetContextFixDisabled for the context; getContext consults it only when the
   * host context is null.
   */
  public boolean contextFixApplied;

  public Hilt_CalretecListDialog() {
  }

  public Hilt_CalretecListDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The null check makes this idempotent: repeat calls keep the first wrapper and leave the flag
   * unchanged.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Setting injectionDone before injecting keeps the two onAttach overloads from injecting the
    // dialog twice.
    if (!injectionDone) {
      injectionDone = true;
      CalretecListDialog_GeneratedInjector injector = (CalretecListDialog_GeneratedInjector) generatedComponent();
      CalretecListDialog calretecListDialog = (CalretecListDialog) this;
      injector.injectCalretecListDialog(calretecListDialog);
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes on a first attach (no wrapper yet), or when the existing wrapper resolves to this
    // same activity; anything else fails the state check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      CalretecListDialog_GeneratedInjector injector = (CalretecListDialog_GeneratedInjector) generatedComponent();
      CalretecListDialog calretecListDialog = (CalretecListDialog) this;
      injector.injectCalretecListDialog(calretecListDialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a Hilt wrapper, so views inflated by this dialog can reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // A null host context yields null while the flag is false; with the flag true, the previously
    // built wrapper is returned instead.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once a manager exists; the second check inside the lock keeps
    // racing threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public boolean injectionDone = false;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory with Hilt's fragment factory, so default view model
    // lookups from this dialog go through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
