/*
 * Base fragment that ties EdoWebViewFragment to the Hilt fragment component and injects it. On
 * attach it wraps the host context, checks that a re-attach uses the same activity, and runs the
 * entry-point injection once, guarded by the injected flag. The component is reached through a
 * lazily created component manager. getContext and the layout inflater both return the wrapper,
 * and the default view-model factory is swapped for Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.web_view;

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

public abstract class Hilt_EdoWebViewFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first ensureContextWrapper call and then reused; getContext hands it out in place
   * of the host context.
   */
  public ContextWrapper contextWrapper;

  /**
   * Copied from the context-fix flag when the wrapper is built; while it is false, getContext
   * returns null whenever the superclass has no context.
   */
  public boolean needsContextFix;

  /**
   * Volatile, so the double-checked creation in componentManager publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Keeps injection to a single call even when both onAttach overloads run during one attach.
   */
  public boolean injected = false;

  public Hilt_EdoWebViewFragment() {
  }

  /**
   * The layout id goes to the Fragment constructor, which inflates that layout as the fragment's
   * view.
   */
  public Hilt_EdoWebViewFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach, needsContextFix is still false, so a fragment with no host context
    // reports null instead of wrapping a null context.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    // If the superclass forwards this call to onAttach(Activity), that overload has already built
    // the wrapper and injected, and the steps below then do nothing.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((EdoWebViewFragment_GeneratedInjector) generatedComponent()).injectEdoWebViewFragment((EdoWebViewFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the wrapper means views inflated here see this fragment's wrapped
    // context, not the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper kept from an earlier attach must belong to this same activity; re-attaching to
    // another activity fails here with IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((EdoWebViewFragment_GeneratedInjector) generatedComponent()).injectEdoWebViewFragment((EdoWebViewFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads from each creating one.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback for view models that Hilt does not
    // build.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
