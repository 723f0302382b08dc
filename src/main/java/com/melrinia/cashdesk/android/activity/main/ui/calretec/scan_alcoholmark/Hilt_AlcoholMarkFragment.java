/*
 * Sets up Hilt injection for the alcohol-mark fragment on top of BaseFragment, and passes the
 * binding inflater and keyboard flag straight through to it. A FragmentComponentManager, created
 * lazily, supplies the component. On attach, the fragment wraps its context, casts that component
 * to the injector interface and injects itself; componentInjected limits this to once. getContext,
 * onGetLayoutInflater and the default view-model factory are all routed through Hilt, so views and
 * view models built from this fragment can reach its component.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark;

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

public abstract class Hilt_AlcoholMarkFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean componentInjected = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_AlcoholMarkFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater,
      boolean changeKeyboardStateOnResume) {
    super(bindingInflater, changeKeyboardStateOnResume);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on a volatile field makes concurrent first calls build exactly one
    // manager. Once the field is set, the outer check skips the lock.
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
    // Before attach, super.getContext() is null and the method returns null, as a plain Fragment
    // would. If contextWrapperReady was set earlier, the cached wrapper is returned even after
    // super.getContext() becomes null.
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public boolean contextWrapperReady;

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // This flag is set only once, together with the wrapper. It is read from
      // FragmentGetContextFix for this context and decides whether getContext keeps returning the
      // wrapper after detach.
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // componentInjected is shared with the onAttach(Activity) overload. Whichever overload runs
    // first injects the fragment, and the other skips injection.
    if (!componentInjected) {
      componentInjected = true;
      AlcoholMarkFragment_GeneratedInjector injector = (AlcoholMarkFragment_GeneratedInjector) generatedComponent();
      // Fails early if this is not an AlcoholMarkFragment
      AlcoholMarkFragment ignoredUnsafeCasted = (AlcoholMarkFragment) this;
      injector.injectAlcoholMarkFragment(ignoredUnsafeCasted);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned into a Hilt wrapper context, so views inflated for this fragment can
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is wrapped so that Hilt view models are built through Hilt, with the
    // fragment's own default factory as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // This throws IllegalStateException when an existing wrapper belongs to a different activity
    // from the one now attaching. Without the check, a re-attached fragment would keep a wrapper
    // tied to the old activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!componentInjected) {
      componentInjected = true;
      AlcoholMarkFragment_GeneratedInjector injector = (AlcoholMarkFragment_GeneratedInjector) generatedComponent();
      // Fails early if this is not an AlcoholMarkFragment
      AlcoholMarkFragment ignoredUnsafeCasted = (AlcoholMarkFragment) this;
      injector.injectAlcoholMarkFragment(ignoredUnsafeCasted);
    }
  }
}
