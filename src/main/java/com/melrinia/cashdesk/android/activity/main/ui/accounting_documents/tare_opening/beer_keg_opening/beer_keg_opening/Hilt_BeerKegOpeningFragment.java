/*
 * Connects a fragment to Hilt injection. Attaching wraps the host context, lazily creates a
 * FragmentComponentManager and injects the BeerKegOpeningFragment subclass once through its
 * generated injector. getContext and the layout inflater hand out the wrapped context, so lookups
 * go through the fragment's component, and view models come from Hilt's fragment factory. The
 * casts in onAttach require the instance to be a BeerKegOpeningFragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BeerKegOpeningFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the base context by initContextWrapper, then returned by getContext and
   * checked again on each later attach.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set together with contextWrapper, so it can be true only once a wrapper exists; getContext
   * reads it to decide what to return after detach.
   */
  public boolean needsContextFix;

  /**
   * Volatile so the unlocked first read in componentManager sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes injection run once per instance even when both onAttach overloads run.
   */
  public boolean injected = false;

  public Hilt_BeerKegOpeningFragment() {
  }

  public Hilt_BeerKegOpeningFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Gets the component for managing {@link FragmentComponent} objects.
   */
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

  @Override
  public final Context getContext() {
    // A detached fragment normally reports no context; when needsContextFix is true the cached
    // wrapper is returned instead.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The first attach passes because no wrapper exists yet; a later attach must come from the
    // same activity the wrapper was built on, or checkState throws.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      BeerKegOpeningFragment_GeneratedInjector injector = (BeerKegOpeningFragment_GeneratedInjector) generatedComponent();
      BeerKegOpeningFragment fragment = (BeerKegOpeningFragment) this;
      injector.injectBeerKegOpeningFragment(fragment);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      BeerKegOpeningFragment_GeneratedInjector injector = (BeerKegOpeningFragment_GeneratedInjector) generatedComponent();
      BeerKegOpeningFragment fragment = (BeerKegOpeningFragment) this;
      injector.injectBeerKegOpeningFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater around a fragment-scoped wrapper lets views inflated here reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
