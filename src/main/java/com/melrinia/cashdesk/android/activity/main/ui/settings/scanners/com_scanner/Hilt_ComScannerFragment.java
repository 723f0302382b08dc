/*
 * Base fragment that sends ComScannerFragment's context, injection and view model factory through
 * Hilt. On attach it wraps the host context once and, only on the first attach, injects the
 * fragment through its component. getContext and the layout inflater both hand out Hilt-wrapped
 * contexts. The component manager is built lazily under a lock, and onAttach(Activity) also
 * rejects a reattach to a different activity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Generated base of the fragment: wraps its context for Hilt and injects the fragment on the
 * first attach.
 */
public abstract class Hilt_ComScannerFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Null until initContextWrapper first runs; after that the same wrapper is reused rather than
   * rebuilt.
   */
  public ContextWrapper contextWrapper;

  /**
   * True when the library flag reports the getContext fix as disabled. getContext then keeps
   * returning the wrapper even after the framework context has become null.
   */
  public boolean contextFixed;

  /**
   * Volatile so that a thread passing the unlocked null check in componentManager sees a fully
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards the one-time creation of componentManager.
   */
  public final Object componentLock = new Object();

  /**
   * Only the first call reads the framework context, so it must run while the fragment is
   * attached. Both onAttach overloads call it right after super.onAttach.
   */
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
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two racing threads from each creating one.
    if (componentManager == null) {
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
    // With the fix enabled (contextFixed false), a detached fragment returns null, like a plain
    // fragment, instead of a stale wrapper.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public Hilt_ComScannerFragment() {}

  public boolean injected = false;

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    // Passes when nothing is wrapped yet or when the wrapper still resolves to this same activity.
    // Reattaching to a new activity makes checkState throw.
    boolean prereq = wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity;
    Preconditions.checkState(
            prereq,
            "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    // Both onAttach overloads share this flag, so the fragment is injected only once even if both
    // run for one attach.
    if (!injected) {
      injected = true;
      ComScannerFragment_GeneratedInjector injector = ((ComScannerFragment_GeneratedInjector) generatedComponent());
      ComScannerFragment fragment = (ComScannerFragment) this;
      injector.injectComScannerFragment(fragment);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ComScannerFragment_GeneratedInjector injector = ((ComScannerFragment_GeneratedInjector) generatedComponent());
      ComScannerFragment fragment = (ComScannerFragment) this;
      injector.injectComScannerFragment(fragment);
    }
  }

  /**
   * Clones the inflater with a Hilt context wrapper, so views this fragment inflates see the
   * wrapped context.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * Passes the layout resource id on to Fragment, which inflates it as the fragment's view.
   */
  public Hilt_ComScannerFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory so Hilt-annotated view models get their injected
    // dependencies, and the default factory is passed in as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }
}
