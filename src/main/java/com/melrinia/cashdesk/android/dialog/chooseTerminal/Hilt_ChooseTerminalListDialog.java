/*
 * Hilt base for ChooseTerminalListDialog, built on BaseDialog with only a no-argument constructor.
 * The first onAttach wraps the host context, creates the FragmentComponentManager on demand and
 * injects the dialog once through the generated entry point. Afterwards, getContext, the layout
 * inflater and the default ViewModel factory all resolve through this fragment's Hilt component.
 */
package com.melrinia.cashdesk.android.dialog.chooseTerminal;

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

public abstract class Hilt_ChooseTerminalListDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  /**
   * Created once from the host context in initContextWrapper; getContext returns it, and it
   * remains null until a host exists.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set alongside the wrapper; when true, getContext ignores a missing host context and still
   * returns the wrapper.
   */
  public boolean contextFixed;

  /**
   * Volatile so that the unlocked null check never observes a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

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
    // Lazily created with double-checked locking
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
    // Null is returned when the fragment has no host and the flag is false, for example before
    // onAttach.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Reattaching to a different activity fails here, because the existing wrapper still points at
    // the previous activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // The injected flag keeps injection to one run per instance even when both onAttach overloads
    // fire. The cast fails unless this object is a ChooseTerminalListDialog.
    if (!injected) {
      injected = true;
      ChooseTerminalListDialog_GeneratedInjector injector = (ChooseTerminalListDialog_GeneratedInjector) generatedComponent();
      ChooseTerminalListDialog dialog = (ChooseTerminalListDialog) this;
      injector.injectChooseTerminalListDialog(dialog);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ChooseTerminalListDialog_GeneratedInjector injector = (ChooseTerminalListDialog_GeneratedInjector) generatedComponent();
      ChooseTerminalListDialog dialog = (ChooseTerminalListDialog) this;
      injector.injectChooseTerminalListDialog(dialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a fragment-bound context, so inflated views can resolve this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the BaseDialog default factory, so Hilt view models are created by Hilt and other
    // ViewModels fall back to the wrapped factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;

  public Hilt_ChooseTerminalListDialog() {
    super();
  }
}
