/*
 * Base Fragment that connects CreateOrganizationFragment to Hilt. On the first onAttach it wraps
 * the host context and lazily builds a FragmentComponentManager. It then casts the component to
 * the fragment's injector interface and injects the fragment once. getContext and the layout
 * inflater hand out contexts wrapped for this fragment, and the default ViewModel factory goes
 * through Hilt. The wrapper, the manager and the injected flag persist across attaches.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.create;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CreateOrganizationFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Lazily created wrapper around the host context, bound to this fragment; getContext returns it
   * in place of the platform context.
   */
  public ContextWrapper contextWrapper;

  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read once together
   * with the wrapper; getContext checks it when the platform context is null.
   */
  public boolean fragmentContextFixed;

  /**
   * volatile so that the unlocked null check in componentManager sees a fully published instance.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Set to true once injection has run.
  public boolean injected = false;

  public Hilt_CreateOrganizationFragment() {
  }

  public Hilt_CreateOrganizationFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Creates the wrapper and reads the flag only on the first call; later calls keep both values.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // When the platform context is null and the flag is not set, this returns null instead of the
    // cached wrapper.
    if (super.getContext() == null && !fragmentContextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A second attach is allowed only if the existing wrapper resolves to this same activity; any
    // other activity fails the check.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    // Whichever onAttach overload runs first injects; the flag is set before injecting, so a later
    // attach never injects again.
    if (!injected) {
      injected = true;
      ((CreateOrganizationFragment_GeneratedInjector) generatedComponent()).injectCreateOrganizationFragment((CreateOrganizationFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CreateOrganizationFragment_GeneratedInjector) generatedComponent()).injectCreateOrganizationFragment((CreateOrganizationFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context, so views inflated here get a context bound to
    // this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // inner check stops two threads from each creating a manager.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform's default factory in Hilt's fragment factory for ViewModels obtained
    // through this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
