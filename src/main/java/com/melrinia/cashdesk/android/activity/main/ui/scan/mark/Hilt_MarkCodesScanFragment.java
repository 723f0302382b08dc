/*
 * Supplies Dagger Hilt injection for MarkCodesScanFragment, which is cast from this and so must be
 * its subclass. A FragmentComponentManager is created lazily on first need and produces the
 * component. onAttach wraps the host context, then injects once through
 * MarkCodesScanFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out wrapped
 * contexts so lookups and inflated views reach the fragment's component. The default ViewModel
 * factory is routed through Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.base.ScanFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MarkCodesScanFragment extends ScanFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager publishes a fully built manager to
   * other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  // Set once the fragment has been injected, so injection runs only on the first attach.
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists; the inner check under the lock stops
    // two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public ContextWrapper contextWrapper;
  public boolean contextFixApplied;

  public final void initializeContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper is built once per instance and reused. The flag on the next line caches what
      // FragmentGetContextFix reports for this context.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach, super.getContext() is null; unless the flag was set by an earlier attach,
    // this returns null like a plain fragment instead of a wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      ((MarkCodesScanFragment_GeneratedInjector) generatedComponent()).injectMarkCodesScanFragment((MarkCodesScanFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated by this fragment reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper appContext = contextWrapper;
    // Reads the wrapper left by an earlier attach; if that wrapper's activity differs from the new
    // one, checkState throws, since the injected component was built for the first activity.
    Preconditions.checkState(appContext == null || FragmentComponentManager.findActivity(appContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
    // Both onAttach overloads share the injected flag, so whichever runs first performs the single
    // injection.
    if (!injected) {
      injected = true;
      ((MarkCodesScanFragment_GeneratedInjector) generatedComponent()).injectMarkCodesScanFragment((MarkCodesScanFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so ViewModels can be created by Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
