/*
 * Base class a DashBoardFragment extends so Hilt can supply its dependencies. Attaching wraps the
 * host context, lazily creates a FragmentComponentManager under a lock, casts the component to
 * DashBoardFragment_GeneratedInjector and injects the fragment a single time, tracked by the
 * injected flag. The wrapped context is what getContext and onGetLayoutInflater expose, so lookups
 * and inflated views reach the fragment's component, and the default ViewModel factory is passed
 * through Hilt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard;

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

public abstract class Hilt_DashBoardFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created the first time it is needed from the base context, then kept for the life of this
   * object.
   */
  public ContextWrapper contextWrapper;

  /**
   * Flipped before injecting so a repeated onAttach on the same object does not inject twice.
   */
  public boolean injected = false;

  public boolean contextFixEnabled;

  /**
   * Read without the lock once set; the volatile write inside the synchronized block makes the
   * finished manager visible to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_DashBoardFragment() {
  }

  public Hilt_DashBoardFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initializeComponentManager() {
    // Safe to call repeatedly: only the first call with a null wrapper builds it and reads the
    // flag from the base context.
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
    // Returns null when there is no base context and contextFixEnabled is false; in every other
    // case the wrapper is ensured and returned.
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
    // A null wrapper means first attach and passes; a wrapper from a different Activity throws
    // IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponentManager();
    if(!this.injected) {
      this.injected = true;
      // The cast holds only if the fragment component implements this entry point interface.
      DashBoardFragment_GeneratedInjector injector = (DashBoardFragment_GeneratedInjector)this.generatedComponent();
      // fails early if this is not a DashBoardFragment
      DashBoardFragment fragment = (DashBoardFragment)this;
      injector.injectDashBoardFragment((DashBoardFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    // The Context overload skips the same-Activity check made in the Activity overload.
    this.initializeComponentManager();
    if(!this.injected) {
      this.injected = true;
      DashBoardFragment_GeneratedInjector injector = (DashBoardFragment_GeneratedInjector)this.generatedComponent();
      // fails early if this is not a DashBoardFragment
      DashBoardFragment fragment = (DashBoardFragment)this;
      injector.injectDashBoardFragment((DashBoardFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a fragment-bound wrapper gives inflated views a context that leads back to this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's default factory is handed in as a delegate so Hilt can supply ViewModels
    // requested through it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
