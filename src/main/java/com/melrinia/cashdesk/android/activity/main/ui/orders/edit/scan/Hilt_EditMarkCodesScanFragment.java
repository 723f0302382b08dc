/*
 * Abstract ScanFragment base that wires Hilt injection into EditMarkCodesScanFragment. A
 * FragmentComponentManager is created lazily and exposed through generatedComponent. On attach, a
 * context wrapper is built, and the component is cast to
 * EditMarkCodesScanFragment_GeneratedInjector to inject the fragment once. The same wrapper backs
 * getContext, and the default ViewModel factory is routed through Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan;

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

public abstract class Hilt_EditMarkCodesScanFragment extends ScanFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public final Object componentManagerLock = new Object();

  public volatile FragmentComponentManager componentManager;

  public boolean contextFixEnabled;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field makes a manager built under componentManagerLock
    // visible to other threads, and the inner null check stops two threads from each creating one.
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
    // When there is no base context and the flag is false, null is returned without building a
    // wrapper. Otherwise the cached wrapper is returned, built on first use.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // The wrapper and the flag are set only once per instance, and every later call reuses the
    // first wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean injected = false;

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();

    // Whichever onAttach overload reaches this point first performs the injection. The flag keeps
    // the other overload, or a later attach, from injecting again.
    if (!injected) {
      injected = true;
      ((EditMarkCodesScanFragment_GeneratedInjector) generatedComponent()).injectEditMarkCodesScanFragment((EditMarkCodesScanFragment) this);
    }

  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper kept from an earlier attach must belong to the same activity. Otherwise checkState
    // throws, because the cached wrapper would still point at the first activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();

    if (!injected) {
      injected = true;
      ((EditMarkCodesScanFragment_GeneratedInjector) generatedComponent()).injectEditMarkCodesScanFragment((EditMarkCodesScanFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is handed to Hilt's fragment factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
