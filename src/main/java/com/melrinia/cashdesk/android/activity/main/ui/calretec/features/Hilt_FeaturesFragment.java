/*
 * Base class for FeaturesFragment that passes view-binding setup on to BaseFragment and connects
 * the fragment to Hilt's fragment component. A lazily created FragmentComponentManager supplies
 * the component, and the first onAttach casts it to FeaturesFragment_GeneratedInjector to inject
 * the fragment. getContext and onGetLayoutInflater return Hilt context wrappers, so lookups and
 * inflated views resolve through that component. contextWrapper, contextFixed and injected are set
 * during the first attach and stop the work from repeating. The activity overload also checks that
 * later attaches use the same activity, and view models default to Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.features;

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

public abstract class Hilt_FeaturesFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {

  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public boolean contextFixed;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Hands the binding inflater function and the view-binding flag straight to BaseFragment;
   * nothing Hilt-related happens until attach.
   */
  public Hilt_FeaturesFragment
          (
          Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function,
          boolean useViewBinding
  )
  {
    super(function, useViewBinding);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field makes the unlocked read safe to publish, and the synchronized recheck
    // ensures that concurrent first calls build just one manager.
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
    // Returns null once there is no base context, unless contextFixed records that Hilt's
    // getContext fix is disabled; in that case the earlier wrapper is returned after detach as
    // well.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  public final void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // The flag makes injection happen a single time across both onAttach overloads and any later
    // reattach.
    if (!injected) {
      injected = true;
      FeaturesFragment_GeneratedInjector injector = (FeaturesFragment_GeneratedInjector) generatedComponent();
      FeaturesFragment fragment = (FeaturesFragment) this;
      injector.injectFeaturesFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a Hilt wrapper, so views inflated through it see the fragment's
    // component rather than only the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException when the existing wrapper was built for another activity, as
    // happens when a retained fragment is reattached.
    Preconditions.checkState(wrapper == null
              || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
              + "Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      FeaturesFragment_GeneratedInjector injector = (FeaturesFragment_GeneratedInjector) generatedComponent();
      FeaturesFragment fragment = (FeaturesFragment) this;
      injector.injectFeaturesFragment(fragment);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default one, so view models marked for Hilt get their
    // dependencies while other view models still fall back to the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
