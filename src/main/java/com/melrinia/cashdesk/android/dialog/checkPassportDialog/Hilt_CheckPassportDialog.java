/*
 * Base for CheckPassportDialog that ties Hilt injection to the fragment lifecycle. Each onAttach
 * overload first makes sure a Hilt-aware ContextWrapper exists, then, only while the injected flag
 * is false, gets the fragment component from a lazily built FragmentComponentManager and calls the
 * generated injector. getContext and onGetLayoutInflater return that wrapper, so lookups and
 * inflated views see the Hilt component. getDefaultViewModelProviderFactory sends view-model
 * creation through Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.dialog.checkPassportDialog;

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

public abstract class Hilt_CheckPassportDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  /**
   * Set once by ensureContextWrapper; a later attach compares the activity behind it with the new
   * activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Volatile so the double-checked locking in componentManager() never hands another thread a
   * half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads may run for one attach, and this flag makes the injector run only
   * once.
   */
  public boolean injected = false;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // With no host context, null is returned, unless an earlier ensureContextWrapper set
    // disableGetContextFix to true; in that case the stale wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      CheckPassportDialog_GeneratedInjector injector = (CheckPassportDialog_GeneratedInjector) generatedComponent();
      // The cast makes sure this is the concrete dialog before injecting.
      CheckPassportDialog dialog = (CheckPassportDialog) this;
      injector.injectCheckPassportDialog(dialog);
    }
  }

  public final void ensureContextWrapper() {
    // Only the first call builds the wrapper and reads the flag; later calls change nothing.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the Hilt wrapper, so views inflated from it resolve through the
    // fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // On a repeat attach the wrapper already exists, and its activity must be this activity or
    // checkState throws.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      CheckPassportDialog_GeneratedInjector injector = (CheckPassportDialog_GeneratedInjector) generatedComponent();
      // The cast makes sure this is the concrete dialog before injecting.
      CheckPassportDialog dialog = (CheckPassportDialog) this;
      injector.injectCheckPassportDialog(dialog);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Checked once without the lock for speed and again inside it, so at most one manager is ever
    // created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory takes over, and the superclass factory is passed in as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
