/*
 * Base class that ties ExitDialog to the Hilt fragment component and injects it. Attaching wraps
 * the host context, rejects a re-attach to a different activity, and runs the entry-point
 * injection once, guarded by the injected flag. The component manager is created lazily under a
 * lock. getContext and the layout inflater hand out the wrapper, and view models come from Hilt's
 * fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.exit;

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

public abstract class Hilt_ExitDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  /**
   * Created once by ensureContextWrapper and returned by getContext in place of the host context.
   */
  public ContextWrapper contextWrapper;

  /**
   * Taken from the context-fix flag when the wrapper is first built; while it is false, getContext
   * returns null when the superclass has no context.
   */
  public boolean needsContextFix;

  public volatile FragmentComponentManager componentManager;

  /**
   * Private lock for creating the component manager, so other code locking the dialog itself does
   * not block it.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so the second onAttach overload of the same attach does not inject a
   * second time.
   */
  public boolean injected = false;

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Until the first attach, needsContextFix stays false, so a dialog without a host context gets
    // null rather than a wrapper around null.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ExitDialog_GeneratedInjector) generatedComponent()).injectExitDialog((ExitDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater receive the dialog's wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper contextWrapper = this.contextWrapper;
    // Any wrapper from an earlier attach must come from this activity; attaching to another one
    // throws IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ExitDialog_GeneratedInjector) generatedComponent()).injectExitDialog((ExitDialog) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check avoids locking once the manager exists; the locked re-check stops
    // concurrent callers from each creating their own.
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
    // Hilt's factory builds the view models it knows and delegates the rest to the superclass
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
