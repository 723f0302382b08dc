/*
 * Base class that wires Hilt injection into a preference dialog fragment. On attach it wraps the
 * host context, builds a component manager for this fragment on first use, and injects the
 * concrete subclass through its injector interface at most once. getContext and
 * onGetLayoutInflater hand out wrapped contexts so lookups from this fragment reach its component.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.cps_settings.multi_check_box_cps;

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

public abstract class Hilt_MultiCheckBoxCpsPreferenceDialogFragmentCompat extends PreferenceDialogFragmentCompat implements GeneratedComponentManagerHolder {
  /**
   * Built once by initContextWrapper and never reset, so a second attach reuses the first wrapper.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read at the same moment the wrapper is built. When true, getContext keeps returning the
   * wrapper after the framework context has gone null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so that the unlocked first check in generatedComponent() sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so whichever onAttach overload runs second skips injection.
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
    // Double-checked locking: the outer test avoids the lock once the manager exists, and the
    // inner test stops two racing threads from each creating one.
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
    // Before attach, or after detach while contextFixApplied is false, this returns null instead
    // of the wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    // The superclass call runs first so super.getContext() is already set when initContextWrapper
    // reads it.
    super.onAttach(context);
    initContextWrapper();
    // The cast to the subclass requires every concrete instance to be a
    // MultiCheckBoxCpsPreferenceDialogFragmentCompat.
    if (!injected) {
      injected = true;
      ((MultiCheckBoxCpsPreferenceDialogFragmentCompat_GeneratedInjector) generatedComponent()).injectMultiCheckBoxCpsPreferenceDialogFragmentCompat((MultiCheckBoxCpsPreferenceDialogFragmentCompat) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this dialog get a context wrapped around the inflater's own, so they
    // resolve through this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper left from an earlier attach must belong to the same activity. A fragment
    // reattached to a different activity fails this check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((MultiCheckBoxCpsPreferenceDialogFragmentCompat_GeneratedInjector) generatedComponent()).injectMultiCheckBoxCpsPreferenceDialogFragmentCompat((MultiCheckBoxCpsPreferenceDialogFragmentCompat) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass default instead of replacing it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
