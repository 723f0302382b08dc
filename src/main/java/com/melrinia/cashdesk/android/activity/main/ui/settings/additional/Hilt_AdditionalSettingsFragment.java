/*
 * Base class that adds Hilt injection to AdditionalSettingsFragment. Either onAttach overload
 * first builds a context wrapper once through FragmentComponentManager. It then calls inject(),
 * which casts the lazily created component to the generated injector and injects this instance,
 * and the injected flag lets that happen only once. getContext and onGetLayoutInflater hand out
 * wrapped contexts, and the view-model factory goes through Hilt's defaults. Only a subclass that
 * is an AdditionalSettingsFragment passes the cast in inject().
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional;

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

public abstract class Hilt_AdditionalSettingsFragment extends Fragment
    implements GeneratedComponentManagerHolder {

  /**
   * Whether this fragment has already been injected.
   */
  public boolean injected;

  public ContextWrapper contextWrapper;

  /**
   * Read from the FragmentGetContextFix flag when the wrapper is first built, and while it is true
   * getContext keeps returning the wrapper after the base context has become null.
   */
  public boolean needsContextFix;

  /**
   * Volatile so that the unlocked first check in componentManager() sees a fully built manager
   * published by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_AdditionalSettingsFragment() {
    super();
  }

  public Hilt_AdditionalSettingsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Lazily creates the context wrapper around the base context.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * @return The ComponentManager for this class.
   */
  public FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test skips the lock once a manager exists, and the inner
    // test stops two racing threads from each creating one.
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
    // After detach super.getContext() is null, and unless the fix flag is set this returns null
    // instead of the old wrapper.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both onAttach overloads call inject(), but the injected flag limits injection to the first
    // call.
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new wrapper around the inflater's context, and cloneInContext returns an
    // inflater bound to it, so views inflated for this fragment see the wrapped context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left from an earlier attach must belong to this same activity, otherwise
    // checkState fails with the message below, so the fragment cannot be carried across
    // activities.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  private void inject() {
    if (!injected) {
      // Set before the injector runs, so a nested call does nothing and a failed injection is not
      // retried.
      injected = true;
      AdditionalSettingsFragment_GeneratedInjector injector = ((AdditionalSettingsFragment_GeneratedInjector) this.generatedComponent());
      AdditionalSettingsFragment fragment = (AdditionalSettingsFragment) this;

      injector.injectAdditionalSettingsFragment(fragment);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns Hilt's fragment factory, with the superclass's default factory passed in as its
    // delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
