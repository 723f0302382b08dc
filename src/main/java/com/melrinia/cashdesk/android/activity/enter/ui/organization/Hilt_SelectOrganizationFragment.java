/*
 * Sets up dependency injection for the organization-select fragment through Hilt's fragment
 * component. On attach it wraps the host context in a component-aware ContextWrapper, then fetches
 * the component as SelectOrganizationFragment_GeneratedInjector and injects the fragment once. The
 * component manager is built lazily under a lock and is shared by generatedComponent and that
 * injection step. getContext hands out the wrapper, the layout inflater is cloned onto a fresh
 * wrapper, and the default ViewModel factory is wrapped by DefaultViewModelFactories.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

@SuppressWarnings("unused")
public abstract class Hilt_SelectOrganizationFragment extends Fragment
    implements GeneratedComponentManagerHolder{
  /**
   * Null until initializeComponentContext first runs; after that it keeps the same wrapper for the
   * fragment's lifetime and getContext returns it.
   */
  public ContextWrapper contextWrapper;

  public boolean componentInjected = false;

  /**
   * Idempotent: only the first call, while contextWrapper is null, builds the wrapper and records
   * hasContextFix from the unwrapped context.
   */
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      Context self = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(self, this);
      hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException when a wrapper already exists but was built for a different
    // activity, such as a fragment instance kept across an activity re-creation; on the first
    // attach the wrapper is null, so the check passes.
    Preconditions.checkState(
        wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    initializeComponentContext();
    // The flag keeps injection to one run even when both onAttach overloads fire for one attach;
    // the cast requires the concrete class to be SelectOrganizationFragment, or it throws
    // ClassCastException.
    if (!componentInjected) {
      componentInjected = true;
      ((SelectOrganizationFragment_GeneratedInjector) generatedComponent()).injectSelectOrganizationFragment((SelectOrganizationFragment) this);
    }
  }

  public Hilt_SelectOrganizationFragment() {}

  public Hilt_SelectOrganizationFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!componentInjected) {
      componentInjected = true;
      ((SelectOrganizationFragment_GeneratedInjector) generatedComponent()).injectSelectOrganizationFragment((SelectOrganizationFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // While detached, super.getContext() is null; unless hasContextFix is set, this returns null
    // rather than a wrapper around a stale host.
    if(super.getContext() == null && !hasContextFix){
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with the clone see a context tied to this fragment's component instead of the
    // plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Volatile so the unlocked null check in componentManager() sees a fully built manager written
   * by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the platform's default factory as a fallback while letting Hilt build the fragment's
    // view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public boolean hasContextFix;
}
