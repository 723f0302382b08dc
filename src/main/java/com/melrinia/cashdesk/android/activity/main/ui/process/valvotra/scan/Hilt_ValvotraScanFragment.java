/*
 * Gives a fragment with a view binding what it needs for dependency injection. It makes the
 * fragment's component manager only when first asked for it, wraps the fragment's context and
 * layout inflater so they resolve through that component, and injects the concrete
 * ValvotraScanFragment the first time either onAttach runs. The order on attach is super.onAttach,
 * then contextInternal to build the wrapper, then generatedComponent to reach the injector. The
 * state shared across these calls is the wrapper, the fix flag, the component manager and the
 * injected flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan;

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

public abstract class Hilt_ValvotraScanFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {

  public ContextWrapper contextWrapper;

  public boolean contextFixApplied;

  /**
   * Volatile is what lets the unlocked null check in componentManager see a manager that another
   * thread has fully built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ValvotraScanFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater,
      boolean attachToParent) {
    super(bindingInflater, attachToParent);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Lazily created with double-checked locking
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
    // With no host context and the flag unset this returns null. Otherwise it returns the cached
    // wrapper, which can still be the earlier wrapper after the fragment has detached.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    contextInternal();
    return contextWrapper;
  }

  public final void contextInternal() {
    // The wrapper is built once; later calls keep it even if the host context changes.
    if (contextWrapper == null) {
      var context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context,
          this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    contextInternal();
    // The flag stops a second attach from injecting the fields again.
    if (!injected) {
      injected = true;
      var injector = (ValvotraScanFragment_GeneratedInjector) generatedComponent();
      var fragment = (ValvotraScanFragment) this;
      injector.injectValvotraScanFragment((ValvotraScanFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    var inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper tied to this fragment, so views inflated here resolve
    // through the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    var appliedContext = contextWrapper;
    // Fails fast if an earlier wrapper belongs to a different activity than the one now attaching.
    Preconditions.checkState(appliedContext == null || FragmentComponentManager.findActivity(appliedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    contextInternal();
    if (!injected) {
      injected = true;
      var injector = (ValvotraScanFragment_GeneratedInjector) generatedComponent();
      var fragment = (ValvotraScanFragment) this;
      injector.injectValvotraScanFragment((ValvotraScanFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can be created through the injection graph, falling
    // back to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
