/*
 * Connects a concrete ConfirmAcceptDialog to Hilt's fragment component. On attach it builds one
 * context wrapper, then injects fields once by casting the lazily created component to the
 * generated injector. getContext, the layout inflater and the default ViewModel factory are routed
 * through Hilt so that lookups reach that component.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.confirm;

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

public abstract class Hilt_ConfirmAcceptDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Builds the wrapper on the first call only; later attaches reuse it, and onAttach(Activity)
   * checks that reused wrapper against the new activity.
   */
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
    // Double-checked locking: the volatile read avoids the lock once the manager exists, and the
    // inner check keeps two racing threads from each creating a manager.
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
    // After detach the base context is null; if the stored flag is false this returns null, and if
    // it is true it returns the wrapper kept from the earlier attach.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Injection happens at most once per instance even when both onAttach overloads run; the flag
    // is set before the cast and inject call, so a failure there is never retried.
    if (!injected) {
      injected = true;
      ConfirmAcceptDialog_GeneratedInjector injector = (ConfirmAcceptDialog_GeneratedInjector) generatedComponent();
      // Fails early if this is not the concrete dialog being injected.
      ConfirmAcceptDialog dialog = (ConfirmAcceptDialog) this;
      injector.injectConfirmAcceptDialog(dialog);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // A wrapper kept from an earlier attach must resolve to this same activity, or checkState
    // throws with the message below.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ConfirmAcceptDialog_GeneratedInjector injector = (ConfirmAcceptDialog_GeneratedInjector) generatedComponent();
      // Fails early if this is not the concrete dialog being injected.
      ConfirmAcceptDialog dialog = (ConfirmAcceptDialog) this;
      injector.injectConfirmAcceptDialog(dialog);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Classes in Hilt's view-model key set are created from the component; every other class falls
    // back to the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
