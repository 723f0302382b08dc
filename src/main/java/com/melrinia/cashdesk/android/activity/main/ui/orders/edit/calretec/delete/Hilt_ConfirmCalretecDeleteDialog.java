/*
 * Gives the delete-confirmation dialog its Hilt wiring: on attach it wraps the host context and
 * then injects the dialog once through the fragment component. The component manager is created
 * lazily under a lock and is shared by component lookup and injection. getContext and the layout
 * inflater both hand out Hilt context wrappers, and view models created without an explicit
 * factory go through Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete;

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
 * DialogFragment base that supplies the Hilt component, injection and the wrapped context for
 * ConfirmCalretecDeleteDialog.
 */
public abstract class Hilt_ConfirmCalretecDeleteDialog extends DialogFragment implements GeneratedComponentManagerHolder {

  /**
   * Hilt wrapper around the host context; ensureContextWrapper builds it once, and getContext
   * returns it from then on.
   */
  public ContextWrapper contextWrapper;

  /**
   * Volatile so the unlocked null check in componentManager sees a manager that another thread has
   * already published.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Holds the result of isFragmentGetContextFixDisabled; when it is false and the host context is
   * gone, getContext returns null.
   */
  public boolean contextFixApplied;

  public Hilt_ConfirmCalretecDeleteDialog() {
  }

  public Hilt_ConfirmCalretecDeleteDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Acts only while no wrapper exists, so later attaches keep the first wrapper and the first flag
   * value.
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
    // injectionDone limits injection to a single run even when both onAttach overloads are called
    // for the same attach.
    if (!injectionDone) {
      injectionDone = true;
      ConfirmCalretecDeleteDialog_GeneratedInjector injector = (ConfirmCalretecDeleteDialog_GeneratedInjector) generatedComponent();
      ConfirmCalretecDeleteDialog confirmCalretecDeleteDialog = (ConfirmCalretecDeleteDialog) this;
      injector.injectConfirmCalretecDeleteDialog(confirmCalretecDeleteDialog);
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Rejects a second attach to a different activity: an existing wrapper must resolve to the
    // activity passed in here.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      ConfirmCalretecDeleteDialog_GeneratedInjector injector = (ConfirmCalretecDeleteDialog_GeneratedInjector) generatedComponent();
      ConfirmCalretecDeleteDialog confirmCalretecDeleteDialog = (ConfirmCalretecDeleteDialog) this;
      injector.injectConfirmCalretecDeleteDialog(confirmCalretecDeleteDialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt context wrapper, so views inflated for this dialog resolve
    // through its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // If the host context is null and the flag is false, returns null; if the flag is true, falls
    // through and returns the wrapper built earlier.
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
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // inner check stops two racing threads from each building one.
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
    // Hands the superclass default factory to Hilt's fragment factory lookup, so view models
    // obtained without an explicit factory are created through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
