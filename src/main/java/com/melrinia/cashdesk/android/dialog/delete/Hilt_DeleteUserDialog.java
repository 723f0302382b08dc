/*
 * Base class for DeleteUserDialog that hooks Hilt into the fragment lifecycle. On attach it wraps
 * the host context, lazily builds a FragmentComponentManager, casts its component to
 * DeleteUserDialog_GeneratedInjector and injects the dialog once. getContext returns that same
 * wrapper, the layout inflater is cloned into a wrapper of its own, and view model factories are
 * routed through Hilt.
 */
package com.melrinia.cashdesk.android.dialog.delete;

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

public abstract class Hilt_DeleteUserDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  /**
   * Built once by initContextWrapper from the superclass context and kept after that.
   */
  public ContextWrapper contextWrapper;

  /**
   * Holds whether FragmentGetContextFix reports the fix disabled; getContext reads it to decide
   * what a detached fragment returns.
   */
  public boolean fragmentContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Keeps injection to one run when both onAttach overloads fire for the same attach.
   */
  public boolean injected = false;

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      DeleteUserDialog_GeneratedInjector injector = (DeleteUserDialog_GeneratedInjector) generatedComponent();
      DeleteUserDialog dialog = (DeleteUserDialog) this;
      injector.injectDeleteUserDialog(dialog);
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if a wrapper already exists for a different activity, because
    // the injected component belongs to that earlier host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      DeleteUserDialog_GeneratedInjector injector = (DeleteUserDialog_GeneratedInjector) generatedComponent();
      DeleteUserDialog dialog = (DeleteUserDialog) this;
      injector.injectDeleteUserDialog(dialog);
    }
  }

  @Override
  public final Context getContext() {
    // With no superclass context and the flag false, this returns null. With the flag true, it
    // returns the wrapper built earlier, even after detach.
    if (super.getContext() == null && !fragmentContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated only together with the first wrapper, so the flag keeps its first value.
      fragmentContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a context bound to this fragment so views inflated from it can
    // reach the fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: once the volatile field is set, the lock is skipped, and the second
    // check under componentLock stops two threads from each building a manager.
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
    // Hands the superclass factory to Hilt's fragment factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
