/*
 * Adds dependency injection to the modifiers fragment on top of BaseFragment, which receives the
 * view-binding inflate function and the attach flag. On attach it builds a
 * FragmentComponentManager on first use, wraps the host context, and injects the fragment once
 * through ModifiersFragment_GeneratedInjector. getContext, the layout inflater and the default
 * ViewModel factory all go through that wrapper or component. The instance must be a
 * ModifiersFragment, or injection fails at the cast.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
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

public abstract class Hilt_ModifiersFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManagerHolder {

  /**
   * Created once by ensureContextWrapper from the base context and returned by getContext from
   * then on.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set only together with contextWrapper; when true, getContext still returns the wrapper after
   * the base fragment's own context has become null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so that the unsynchronized first null check in componentManager sees a fully built
   * manager published by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads, so injection runs at most once per instance, whichever
   * overload gets there first.
   */
  public boolean injected = false;

  public Hilt_ModifiersFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate,
      boolean attachToParent) {
    super(inflate, attachToParent);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // second check inside it stops two racing threads from each creating one.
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
    // Before attachment the base context is null and the flag is false, so callers get null rather
    // than a wrapper around nothing.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Both fields are set only on the first call; later calls keep the first wrapper even if the
      // base context has changed.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The cast to the injector interface relies on the component that componentManager creates
      // on first use.
      ModifiersFragment_GeneratedInjector injector = (ModifiersFragment_GeneratedInjector) generatedComponent();
      // Fails early if this instance is not a ModifiersFragment
      ModifiersFragment fragment = (ModifiersFragment) this;
      injector.injectModifiersFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the wrapper makes views inflated for this fragment receive the
    // wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a wrapper already exists and its activity differs from the
    // one now attaching.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ModifiersFragment_GeneratedInjector injector = (ModifiersFragment_GeneratedInjector) generatedComponent();
      // Fails early if this instance is not a ModifiersFragment
      ModifiersFragment fragment = (ModifiersFragment) this;
      injector.injectModifiersFragment(fragment);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base class's default factory is passed in, so ViewModels are created through the
    // component with that factory available to it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
