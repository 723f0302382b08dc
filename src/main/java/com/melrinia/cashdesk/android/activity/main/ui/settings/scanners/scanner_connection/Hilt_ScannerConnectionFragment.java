/*
 * Base for ScannerConnectionFragment that adds Hilt support on top of BaseFragment<VB>. onAttach
 * wraps the framework context a single time and, guarded by a flag, injects the fragment through
 * the fragment component on its first attach. getContext, onGetLayoutInflater and the default view
 * model factory all route through Hilt. The component manager is created lazily with
 * double-checked locking, and the Activity overload of onAttach checks that the fragment is not
 * reattached to a different activity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.melrinia.cashdesk.android.models.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

/**
 * Generated base of the fragment: wraps its context for Hilt and injects the fragment on the
 * first attach.
 */
public abstract class Hilt_ScannerConnectionFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Set by the first initContextWrapper call and kept afterwards; onAttach(Activity) compares its
   * activity with the new host.
   */
  public ContextWrapper contextWrapper;

  /**
   * Records whether the getContext fix is disabled. When true, getContext returns the wrapper even
   * while the framework context is null.
   */
  public boolean contextFixed;

  /**
   * Volatile, so the lock-free read in componentManager cannot observe a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Only threads that saw null contend for componentLock, and the repeated check inside keeps
      // the manager a single instance.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Nullable
  @Override
  public final Context getContext() {
    // A detached fragment with the fix active answers null here instead of exposing the old
    // wrapper.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Runs its body only while contextWrapper is null, so it needs an attached fragment the first
   * time. Both onAttach overloads invoke it right after super.onAttach.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Passes the binding inflater and the hideSupportBar flag unchanged to BaseFragment.
   */
  public Hilt_ScannerConnectionFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater, boolean hideSupportBar) {
    super(bindingInflater, hideSupportBar);}

  public boolean injected = false;

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The injected flag is shared by both onAttach overloads, so member injection runs once per
    // fragment instance.
    if (!injected) {
      injected = true;
      ScannerConnectionFragment_GeneratedInjector injector = ((ScannerConnectionFragment_GeneratedInjector) generatedComponent());
      ScannerConnectionFragment fragment = (ScannerConnectionFragment) this;
      injector.injectScannerConnectionFragment(fragment);
    }
  }

  /**
   * Clones the inflater with a Hilt context, so layouts inflated through it, including the view
   * binding, see the wrapped context.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    // True on the first attach (no wrapper yet) or when the wrapper's activity equals the incoming
    // one. Any other activity fails the precondition and throws.
    boolean prereq = wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity;
    Preconditions.checkState(
            prereq,
            "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ScannerConnectionFragment_GeneratedInjector injector = ((ScannerConnectionFragment_GeneratedInjector) generatedComponent());
      ScannerConnectionFragment fragment = (ScannerConnectionFragment) this;
      injector.injectScannerConnectionFragment(fragment);
    }
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the framework's default factory to Hilt as the delegate for the view model factory it
    // builds.
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }
}
