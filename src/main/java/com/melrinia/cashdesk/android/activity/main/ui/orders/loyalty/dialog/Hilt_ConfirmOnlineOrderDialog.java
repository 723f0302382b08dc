package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.dialog;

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
 * Base for ConfirmOnlineOrderDialog that wraps its context and injects once on first attach; every
 * override is final, so subclasses cannot skip either step.
 */
public abstract class Hilt_ConfirmOnlineOrderDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  /**
   * The lazily created {@link FragmentComponentManager} for this fragment, see {@link #generatedComponent()}.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * The object which is used as a lock for initializing the {@link #componentManager}.
   */
  public final Object componentLock = new Object();

  /**
   * The Hilt wrapper around the fragment's context, returned by {@link #getContext()}.
   */
  public ContextWrapper contextWrapper;

  /**
   * When set, {@link #getContext()} keeps returning the wrapper even after the base context is gone.
   */
  public boolean contextFixApplied;

  /**
   * Whether the Hilt injection has been performed.
   */
  public boolean injected = false;

  public Hilt_ConfirmOnlineOrderDialog() {
    super();
  }

  /**
   * Returns the Hilt wrapper around the fragment's context.
   */
  @Override
  public final Context getContext() {
    // Without the fix flag, a detached dialog reports no context instead of a stale wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    // Built once and kept across later attaches; the wrapper is never replaced after this.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureContextWrapper, so the check compares against the wrapper from an earlier
    // attach, if there is one.
    ContextWrapper wrappedActiviy = contextWrapper;
    Preconditions.checkState(wrappedActiviy == null || FragmentComponentManager.findActivity(wrappedActiviy) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Unlike the Activity overload, this path does not check the context against an earlier
    // attach.
    ensureContextWrapper();
    inject();
  }

  private void inject() {
    if (!injected) {
      // Set before the injector call, so a call that throws is not retried on a later attach.
      injected = true;
      ConfirmOnlineOrderDialog_GeneratedInjector injector = (ConfirmOnlineOrderDialog_GeneratedInjector) generatedComponent();
      // Fails fast when this is not the concrete dialog
      ConfirmOnlineOrderDialog dialog = (ConfirmOnlineOrderDialog) this;
      injector.injectConfirmOnlineOrderDialog(dialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater gets a fresh wrapper tied to this dialog rather than the bare activity
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the generated component, creating the {@link FragmentComponentManager} once under
   * {@link #componentLock}.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: volatile lets the unlocked read see a fully built manager, and the
    // inner check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(/* fragment */ this);
        }
      }
    }
    return componentManager;
  }
}
