/*
 * Base for MigrationDialog that links a BaseDialog subclass to Hilt. On attach it wraps the host
 * context and creates the fragment component once under a lock. It then injects the dialog through
 * MigrationDialog_GeneratedInjector a single time. getContext and onGetLayoutInflater expose the
 * wrapped context, and getDefaultViewModelProviderFactory routes view model creation through Hilt.
 */
package com.melrinia.cashdesk.android.dialog.migrationLegacy;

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

public abstract class Hilt_MigrationDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  /**
   * Built lazily on first need and kept afterwards. onAttach(Activity) checks that its activity
   * matches each later host.
   */
  public ContextWrapper componentContext;

  /**
   * When true, getContext keeps returning the wrapper after super.getContext() turns null.
   */
  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Keeps injection to a single run when both onAttach overloads fire for the same attach.
   */
  public boolean injected = false;

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first null check avoids the lock once the volatile field is set. The second check under
    // componentLock keeps racing threads from creating two managers.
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
    // Returns null while detached unless contextFixApplied is true. In that case the wrapper
    // cached by an earlier attach is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // Flagged before the injector call, so the other onAttach overload skips injection.
      injected = true;
      MigrationDialog_GeneratedInjector injector = (MigrationDialog_GeneratedInjector) generatedComponent();
      // Fails fast when this instance is not a MigrationDialog
      MigrationDialog dialog = (MigrationDialog) this;
      injector.injectMigrationDialog(dialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped around this fragment, so they can reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a reattach brings a different activity than the one the cached wrapper was built
    // for.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      MigrationDialog_GeneratedInjector injector = (MigrationDialog_GeneratedInjector) generatedComponent();
      // Fails fast when this instance is not a MigrationDialog
      MigrationDialog dialog = (MigrationDialog) this;
      injector.injectMigrationDialog(dialog);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
