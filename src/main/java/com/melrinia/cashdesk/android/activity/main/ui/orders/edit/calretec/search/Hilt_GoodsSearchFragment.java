/*
 * Connects GoodsSearchFragment to Hilt. On attach it lazily creates a context wrapper and a
 * FragmentComponentManager, then injects the fragment through
 * GoodsSearchFragment_GeneratedInjector once per instance. getContext and onGetLayoutInflater hand
 * out wrapped contexts, so code that uses them reaches the fragment's component. The default
 * ViewModel factory is wrapped so that Hilt view models can be built. The component manager is
 * created under double-checked locking, while the context and injection flags are plain fields set
 * on the attach path.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search;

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

public abstract class Hilt_GoodsSearchFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by initContextWrapper and kept for the life of the instance. The Activity attach
   * overload checks that it still belongs to the new activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set from isFragmentGetContextFixDisabled. While detached, getContext returns null only when
   * this is false.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so that the unsynchronized first null check in componentManager sees a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Both onAttach overloads inject, so this flag stops the fragment from being injected twice.
   */
  public boolean injected = false;

  public Hilt_GoodsSearchFragment() {
  }

  public Hilt_GoodsSearchFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Only the first call builds the wrapper. Later calls leave both fields unchanged, even after a
   * new attach.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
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
  public final Context getContext() {
    // Once the fragment is detached, the framework context is null. Then null is returned unless
    // the flag is set, in which case the wrapper built earlier is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Whichever onAttach overload runs first injects; it sets the flag before injecting so the
    // other overload skips injection during the same attach.
    if (!injected) {
      injected = true;
      GoodsSearchFragment_GeneratedInjector injector = (GoodsSearchFragment_GeneratedInjector) generatedComponent();
      GoodsSearchFragment fragment = (GoodsSearchFragment) this;
      injector.injectGoodsSearchFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapper around its context lets views inflated through this
    // fragment reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Throws IllegalStateException when a wrapper already exists for a different activity, because
    // the cached wrapper and component would still point at the old one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      GoodsSearchFragment_GeneratedInjector injector = (GoodsSearchFragment_GeneratedInjector) generatedComponent();
      GoodsSearchFragment fragment = (GoodsSearchFragment) this;
      injector.injectGoodsSearchFragment(fragment);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's usual default factory so that view models are created through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
