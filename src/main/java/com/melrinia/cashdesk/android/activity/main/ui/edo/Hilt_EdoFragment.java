/*
 * Base class an EdoFragment extends so Hilt can supply its dependencies. On attach it wraps the
 * host context, lazily builds a FragmentComponentManager under a lock, casts the component to
 * EdoFragment_GeneratedInjector and injects the fragment once, guarded by the injected flag.
 * getContext and onGetLayoutInflater hand out the wrapped context so lookups and inflated views
 * see the fragment's component, and the default ViewModel factory is routed through Hilt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo;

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

public abstract class Hilt_EdoFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on first need from the base context and then reused for the life of this object.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set before injecting so a second onAttach on the same object skips injection.
   */
  public boolean injected = false;

  public boolean contextFixEnabled;

  /**
   * volatile plus the lock give double-checked creation: the outer check skips locking once set,
   * the inner check stops two threads from both building a manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_EdoFragment() {
  }

  public Hilt_EdoFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initializeComponentManager() {
    // The null check makes this idempotent, so getContext and both onAttach overloads may call it
    // freely; the flag is read from the same base context at the same moment.
    if(this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if(this.componentManager == null) {
      synchronized(this.componentManagerLock) {
        if(this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }

    return this.componentManager;
  }

  @Override
  public final Context getContext() {
    // With no base context, null is returned unless contextFixEnabled is set; otherwise the
    // wrapper is built or reused and returned in place of the base context.
    if(super.getContext() == null && !this.contextFixEnabled) {
      return null;
    }
    this.initializeComponentManager();
    return this.contextWrapper;
  }

  @Override
  @MainThread
  @CallSuper
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // Compares the Activity behind an existing wrapper with the new one: reattaching to the same
    // Activity passes, a different Activity throws IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponentManager();
    if(!this.injected) {
      this.injected = true;
      // The cast succeeds only if the fragment component implements this entry point interface.
      EdoFragment_GeneratedInjector injector = (EdoFragment_GeneratedInjector)this.generatedComponent();
      // fails early if this is not an EdoFragment
      EdoFragment fragment = (EdoFragment)this;
      injector.injectEdoFragment((EdoFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Unlike the Activity overload, this path does not check whether an earlier wrapper belongs to
    // another Activity.
    this.initializeComponentManager();
    if(!this.injected) {
      this.injected = true;
      EdoFragment_GeneratedInjector injector = (EdoFragment_GeneratedInjector)this.generatedComponent();
      // fails early if this is not an EdoFragment
      EdoFragment fragment = (EdoFragment)this;
      injector.injectEdoFragment((EdoFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a fragment wrapper makes views inflated here see a context tied to
    // this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory as a delegate so ViewModels requested through it can
    // be supplied by Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
