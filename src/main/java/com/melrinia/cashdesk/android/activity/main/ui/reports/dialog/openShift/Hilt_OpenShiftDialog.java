/*
 * Connects the open-shift dialog to Hilt by keeping a lazily built fragment component manager and
 * a wrapped context, and by injecting the dialog when it attaches. Each onAttach overload calls
 * super, creates the wrapper if needed, then injects through OpenShiftDialog_GeneratedInjector.
 * getContext, onGetLayoutInflater and the default view model factory all route through Hilt so the
 * dialog's views and view models can reach its component. The cast in onAttach requires the
 * concrete subclass to be OpenShiftDialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.openShift;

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

public abstract class Hilt_OpenShiftDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix when the wrapper is created. When false, a null base context
   * makes getContext return null instead of the cached wrapper.
   */
  public boolean contextFixed;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on a volatile field lets later calls skip the lock, while the first
    // concurrent callers still share one manager.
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
  public Context getContext() {
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag makes injection happen only once, even if both onAttach overloads run for the same
    // attach.
    if (!injected) {
      injected = true;
      OpenShiftDialog_GeneratedInjector injector = (OpenShiftDialog_GeneratedInjector) generatedComponent();
      OpenShiftDialog dialog = (OpenShiftDialog) this;
      injector.injectOpenShiftDialog(dialog);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned into a Hilt context wrapper, so views inflated for this dialog can
    // reach the same fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      OpenShiftDialog_GeneratedInjector injector = (OpenShiftDialog_GeneratedInjector) generatedComponent();
      OpenShiftDialog dialog = (OpenShiftDialog) this;
      injector.injectOpenShiftDialog(dialog);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
