/*
 * Base fragment that connects EditOrganizationFragment to Hilt's fragment component. Attaching
 * wraps the host context, creates a single FragmentComponentManager on first use and injects the
 * subclass once through EditOrganizationFragment_GeneratedInjector, guarded by the injected flag.
 * getContext and the layout inflater return wrapped contexts, and the default ViewModel factory
 * passes through Hilt. Members become usable only after onAttach, and the Activity overload of
 * onAttach refuses a reattach to another activity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit;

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

public abstract class Hilt_EditOrganizationFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public Hilt_EditOrganizationFragment() {
    super();
  }

  public Hilt_EditOrganizationFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Runs its body only while the wrapper is null, so the first host context decides both the
   * wrapper and the flag for this instance.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/this);
      // Keeps the library's answer for this host context; getContext uses it to choose between
      // null and the wrapper when detached.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field lets calls after creation skip the lock, and the check repeated inside
    // the lock stops a second manager from being built by a racing thread.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Context getContext() {
    // Detached with the flag false returns null instead of wrapping a null context; in every other
    // case the cached wrapper is built if needed and returned.
    if (super.getContext() == null && !contextFixApplied) {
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
    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException when an existing wrapper belongs to a different activity, which
    // happens if the fragment instance outlives its first activity and is attached again.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      // Flipped before injecting so the other onAttach overload, or a later attach, skips a second
      // injection.
      injected = true;
      ((EditOrganizationFragment_GeneratedInjector) generatedComponent()).injectEditOrganizationFragment((EditOrganizationFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((EditOrganizationFragment_GeneratedInjector) generatedComponent()).injectEditOrganizationFragment((EditOrganizationFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a fragment-bound wrapper so views inflated by this fragment get
    // that wrapper rather than the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the fallback: Hilt view models are built with their
    // dependencies, other view models the usual way.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
