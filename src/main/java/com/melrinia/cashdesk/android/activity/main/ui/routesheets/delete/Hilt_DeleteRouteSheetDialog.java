/*
 * Base class for the route sheet deletion dialog that connects it to Hilt's fragment component. On
 * attach it wraps the host context, builds the component manager on first use and injects the
 * dialog once through DeleteRouteSheetDialog_GeneratedInjector. getContext and the layout inflater
 * then hand out the wrapped context, and the default view model factory is routed through Hilt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.delete;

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

public abstract class Hilt_DeleteRouteSheetDialog extends BaseDialog
    implements GeneratedComponentManagerHolder {
  /**
   * Created lazily by initContextWrapper and kept for the dialog's lifetime; getContext returns it
   * in place of the raw host context.
   */
  public ContextWrapper contextWrapper;

  /**
   * Holds whether the library flag reports the context fix as disabled; getContext reads it to
   * decide whether a detached dialog returns null.
   */
  public boolean getContextFixApplied;

  /**
   * Volatile so that a thread reading it outside the lock sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting so that a later onAttach call, with either overload, does not inject a
   * second time.
   */
  public boolean injected = false;

  /**
   * Runs its body only while no wrapper exists, so repeated attaches keep the first wrapper and
   * the first flag reading.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked test skips the lock once the manager exists, and the
    // second test inside the lock keeps two racing threads from both creating one.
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
    // Returns null only when the dialog is detached and the flag is false; otherwise it hands out
    // the wrapper.
    if (super.getContext() == null && !getContextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((DeleteRouteSheetDialog_GeneratedInjector) generatedComponent()).injectDeleteRouteSheetDialog((DeleteRouteSheetDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so that views inflated for this dialog resolve
    // Hilt components through it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper left over from an earlier attach must belong to the same activity; attaching to a
    // different activity fails here.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((DeleteRouteSheetDialog_GeneratedInjector) generatedComponent()).injectDeleteRouteSheetDialog((DeleteRouteSheetDialog) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so view models requested by this dialog can be created by Hilt,
    // with the inherited factory passed along as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
