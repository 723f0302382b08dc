/*
 * Base fragment that plugs OrganizationsManagementFragment into Hilt's fragment component. On
 * attach it wraps the host context, lazily builds one FragmentComponentManager and injects the
 * subclass once per instance through the OrganizationsManagementFragment_GeneratedInjector entry
 * point. getContext and onGetLayoutInflater hand out wrapped contexts so lookups go through the
 * component, and the default ViewModel factory is routed through Hilt. Injected members are usable
 * only after onAttach has run, and the Activity overload of onAttach rejects a reattach to a
 * different activity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations;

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

public abstract class Hilt_OrganizationsManagementFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public Hilt_OrganizationsManagementFragment() {
    super();
  }

  public Hilt_OrganizationsManagementFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Builds the wrapper only while it is null, so later calls keep the first wrapper and flag even
   * if the host context changes.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/this);
      // Stores the library's answer for the current host context, and getContext reads it to
      // decide whether a detached fragment gets null.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read lets calls after the first skip the lock, and the
    // second check under the lock stops two threads from each creating a manager.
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
    // When detached (super context null) and the flag is false, this returns null instead of
    // building a wrapper around a null context; otherwise it returns the cached wrapper.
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
    // A fragment reattached to a new activity would keep a wrapper bound to the old one, so this
    // throws IllegalStateException when the wrapper's activity is not the one passed in.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      // Set before the injection call so a repeat attach through either onAttach overload skips
      // injection.
      injected = true;
      ((OrganizationsManagementFragment_GeneratedInjector) generatedComponent()).injectOrganizationsManagementFragment((OrganizationsManagementFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((OrganizationsManagementFragment_GeneratedInjector) generatedComponent()).injectOrganizationsManagementFragment((OrganizationsManagementFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a context wrapper tied to this fragment, so views inflated
    // here see that wrapper instead of the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands Hilt the superclass factory as a fallback, so Hilt view models get their dependencies
    // and other view models are built the usual way.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
