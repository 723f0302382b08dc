/*
 * Base class for RemoveEmployeeDialog that extends BaseDialog and connects the dialog to a Hilt
 * fragment component. Attaching builds a context wrapper. The first attach then casts the
 * component of a FragmentComponentManager, created on first use, to
 * RemoveEmployeeDialog_GeneratedInjector and injects the dialog. Later context requests, layout
 * inflation and default ViewModel creation all go through the wrapper or Hilt's factories, so they
 * see the same component. Because injection depends on the wrapper, each onAttach builds it before
 * injecting.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert;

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

public abstract class Hilt_RemoveEmployeeDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean componentInjected;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * The first call fixes both contextWrapper and contextFixApplied; later calls change neither.
   */
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // While the dialog is detached this returns null, unless an earlier call has set
    // contextFixApplied.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  public boolean contextFixApplied;

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when an existing wrapper belongs to a different activity from the one now attaching,
    // since the old wrapper would otherwise stay in use.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // componentInjected prevents a second injection when both onAttach overloads run for the same
    // attach.
    if (!componentInjected) {
      componentInjected = true;
      // The cast works because this injector interface is installed in FragmentComponent, the
      // component that the manager supplies for the dialog.
      RemoveEmployeeDialog_GeneratedInjector injector = (RemoveEmployeeDialog_GeneratedInjector) generatedComponent();
      RemoveEmployeeDialog dialog = (RemoveEmployeeDialog) this;
      injector.injectRemoveEmployeeDialog(dialog);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!componentInjected) {
      componentInjected = true;
      RemoveEmployeeDialog_GeneratedInjector injector = (RemoveEmployeeDialog_GeneratedInjector) generatedComponent();
      RemoveEmployeeDialog dialog = (RemoveEmployeeDialog) this;
      injector.injectRemoveEmployeeDialog(dialog);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The lock together with the second null check makes concurrent first callers share one
    // manager; the volatile field lets later callers skip the lock.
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
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory from the superclass so that ViewModels obtained through it can
    // receive Hilt injection.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
