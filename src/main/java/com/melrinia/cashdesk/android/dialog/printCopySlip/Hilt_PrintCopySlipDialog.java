/*
 * Base class for PrintCopySlipDialog that connects the fragment to Hilt. Attaching wraps the host
 * context, creates a single FragmentComponentManager on demand, and injects members once by
 * casting the component to PrintCopySlipDialog_GeneratedInjector. Both getContext and the layout
 * inflater return that wrapped context.
 */
package com.melrinia.cashdesk.android.dialog.printCopySlip;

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

public abstract class Hilt_PrintCopySlipDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  /**
   * Created a single time by initContextWrapper; getContext and the activity attach check then
   * read it.
   */
  public ContextWrapper contextWrapper;

  /**
   * Holds the flag from FragmentGetContextFix; while true, getContext does not return null after
   * the host context has been cleared.
   */
  public boolean contextFixed;

  /**
   * Marked volatile so a non-null read also sees a completely constructed manager built while
   * holding componentLock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: most calls take the unlocked read, and the repeat check inside the
    // lock keeps two threads from creating separate managers.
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
  public final Context getContext() {
    if (super.getContext() == null && !contextFixed) {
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
    // Members are injected only on the first attach.
    if (!injected) {
      injected = true;
      ((PrintCopySlipDialog_GeneratedInjector) generatedComponent()).injectPrintCopySlipDialog((PrintCopySlipDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries the wrapper, so views inflated through it get a context bound to this
    // fragment instead of the plain host.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    // Throws with this message when an existing wrapper belongs to another activity, since it
    // would still refer to the previous host.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((PrintCopySlipDialog_GeneratedInjector) generatedComponent()).injectPrintCopySlipDialog((PrintCopySlipDialog) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the inherited factory to Hilt's fragment factory as the delegate, so view models are
    // created through Hilt first.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
