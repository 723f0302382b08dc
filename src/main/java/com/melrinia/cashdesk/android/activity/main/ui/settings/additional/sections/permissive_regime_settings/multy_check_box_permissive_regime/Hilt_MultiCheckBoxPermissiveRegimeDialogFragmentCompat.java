/*
 * Base class that brings Hilt injection to the permissive-regime preference dialog. Attaching
 * wraps the host context and lazily builds a component manager for this fragment. It then injects
 * the subclass once through MultiCheckBoxPermissiveRegimeDialogFragmentCompat_GeneratedInjector.
 * Wrapped contexts from getContext and onGetLayoutInflater let views and lookups reach that
 * component.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.permissive_regime_settings.multy_check_box_permissive_regime;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceDialogFragmentCompat;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MultiCheckBoxPermissiveRegimeDialogFragmentCompat extends PreferenceDialogFragmentCompat implements GeneratedComponentManagerHolder {
  /**
   * Created lazily on the first initContextWrapper call and kept for the fragment's lifetime.
   */
  public ContextWrapper contextWrapper;

  /**
   * When true, getContext still returns the wrapper once super.getContext() is null, instead of
   * returning null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so that a reader outside the lock in generatedComponent() never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards the one-time construction in componentManager().
   */
  public final Object componentManagerLock = new Object();

  /**
   * Marked true before injecting, so the two onAttach overloads together inject only once.
   */
  public boolean injected = false;

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check is the fast path once the manager is built. The locked recheck prevents
    // two threads from each constructing a manager.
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
  public final Context getContext() {
    // Null is returned while no framework context exists and contextFixApplied is false, for
    // example before the first attach.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    // super.onAttach must run first so that initContextWrapper has a non-null framework context to
    // wrap.
    super.onAttach(context);
    initContextWrapper();
    // The cast of this to the subclass requires every concrete instance to be
    // MultiCheckBoxPermissiveRegimeDialogFragmentCompat.
    if (!injected) {
      injected = true;
      ((MultiCheckBoxPermissiveRegimeDialogFragmentCompat_GeneratedInjector) generatedComponent()).injectMultiCheckBoxPermissiveRegimeDialogFragmentCompat((MultiCheckBoxPermissiveRegimeDialogFragmentCompat) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so inflated views resolve through this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // If a wrapper already exists, it must come from the same activity being attached now. A
    // reattach to another activity fails the check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((MultiCheckBoxPermissiveRegimeDialogFragmentCompat_GeneratedInjector) generatedComponent()).injectMultiCheckBoxPermissiveRegimeDialogFragmentCompat((MultiCheckBoxPermissiveRegimeDialogFragmentCompat) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes the default ViewModel factory through Hilt, with the superclass factory as the
    // fallback it wraps.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
