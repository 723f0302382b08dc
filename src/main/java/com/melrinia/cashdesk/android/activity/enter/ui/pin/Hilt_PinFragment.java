/*
 * Gives PinFragment Hilt injection by pairing a lazily built FragmentComponentManager with wrapped
 * contexts. On the first onAttach the fragment's component is cast to
 * PinFragment_GeneratedInjector and injects the fragment. getContext and the layout inflater both
 * hand out Hilt context wrappers around the host context. initContext has to run once a base
 * context exists, so both onAttach overloads call it before injecting. The wrapper, the injected
 * flag and the manager are state kept per instance, so wrapping, injection and component creation
 * each happen at most once.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.pin;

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

public abstract class Hilt_PinFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by initContext and reused after that; onAttach checks that its activity matches the
   * activity being attached.
   */
  public ContextWrapper contextWrapper;

  /**
   * Holds the result of isFragmentGetContextFixDisabled, so it is true when the fix is disabled;
   * it is computed only when the wrapper is first built.
   */
  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the injector runs, so a nested or repeated attach skips injection.
   */
  public boolean injected = false;

  public Hilt_PinFragment() {
    super();
  }

  public Hilt_PinFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initContext() {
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
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check under componentLock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  // Before attachment, returns null unless the context fix is disabled.
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated by this fragment reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // An existing wrapper must belong to the activity now attaching; a different activity makes
    // checkState throw with this message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      ((PinFragment_GeneratedInjector) generatedComponent()).injectPinFragment((PinFragment) this);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    // AndroidX Fragment.onAttach(Context) calls onAttach(Activity) when the host has an activity,
    // so injection may already have run there, and the injected check then skips it.
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      ((PinFragment_GeneratedInjector) generatedComponent()).injectPinFragment((PinFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

    // Hilt's view model factory is used, with the superclass factory passed to it as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
