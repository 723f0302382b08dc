/*
 * Adds Hilt support for the Calretec scan fragment on top of ScanFragment. It lazily builds a
 * FragmentComponentManager and wraps the fragment's context and layout inflater so that lookups go
 * through Hilt. It also routes view model creation through Hilt's factory. On the first attach,
 * whichever onAttach overload runs, it builds the context wrapper and then calls the generated
 * injector on the fragment. The injected flag makes this injection run once per instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan;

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

/**
 * Base class for CalretecScanFragment. onAttach casts this to CalretecScanFragment, so
 * only that class may extend it.
 */
public abstract class Hilt_CalretecScanFragment extends ScanFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach from the host context, then reused by getContext and by the
   * onAttach context check.
   */
  public ContextWrapper fragmentContextWrapper;

  /**
   * Holds what FragmentGetContextFix.isFragmentGetContextFixDisabled reported for the attach
   * context. getContext reads it to decide whether to return null once the base context is gone.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so the unlocked null check in generatedComponent() never sees a manager that another thread has only
   * partly built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CalretecScanFragment() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    // Calling componentManager() first ensures the manager exists before the component is
    // requested from it.
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Lazily creates the component manager using double-checked locking.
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
    // Before the first attach the base context is null and the flag is false, so this returns
    // null. The flag is only set together with the wrapper, so when the flag is true the existing
    // wrapper is returned even if the base context is null again.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    } else {
      ensureFragmentContext();
      return fragmentContextWrapper;
    }
  }

  public final void ensureFragmentContext() {
    // The wrapper is built only once per instance; later calls keep it and the flag that was
    // computed along with it.
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the Hilt view model factory that wraps the default one of this fragment.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    // super.onAttach runs first, so the fragment is bound to its host before the wrapper and
    // component are built from it.
    super.onAttach(activity);
    ContextWrapper fragmentContext = fragmentContextWrapper;
    // True on the first attach, when no wrapper exists yet, or when the earlier wrapper leads back
    // to this same activity. A fragment reattached to a different activity fails the check.
    boolean isSameContext =
        fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == activity;
    Preconditions.checkState(
        isSameContext,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureFragmentContext();
    // Both overloads can run for a single attach, because the Context version may call the
    // Activity one. Setting the flag before injecting makes the injector run only once.
    if (!injected) {
      injected = true;
      ((CalretecScanFragment_GeneratedInjector) generatedComponent()).injectCalretecScanFragment((CalretecScanFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureFragmentContext();
    // Same guard as the Activity overload, so whichever overload runs first performs the single
    // injection.
    if (!injected) {
      injected = true;
      ((CalretecScanFragment_GeneratedInjector) generatedComponent()).injectCalretecScanFragment((CalretecScanFragment) this);
    }
  }

  /**
   * Returns a LayoutInflater whose context is wrapped by a ViewComponentManager context wrapper.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

}
