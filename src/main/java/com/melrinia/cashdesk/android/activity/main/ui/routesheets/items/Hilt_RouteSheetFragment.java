/*
 * Connects RouteSheetFragment to a Hilt FragmentComponent. It builds one FragmentComponentManager
 * on demand, wraps the host Context and the layout inflater so lookups go through that component,
 * and injects the fragment's fields on the first attach. The attach path runs super.onAttach, then
 * initContextWrapper, then generatedComponent, and then casts the component to
 * RouteSheetFragment_GeneratedInjector before calling it. The wrapper and the injected flag are
 * state shared by getContext, both onAttach overloads and the inflater hook. View models are
 * requested through a Hilt-aware default factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.items;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RouteSheetFragment extends Fragment implements GeneratedComponentManagerHolder {

  /**
   * Created once by initContextWrapper and returned by getContext on every later call, so callers
   * always receive the same wrapper instance.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  /**
   * Declared volatile so that the double-checked lock in componentManager publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards injection so that when both onAttach overloads run, or the fragment is attached again,
   * its fields are injected only once.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // second check inside the lock stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void initContextWrapper() {
    // Only the first call captures the base context. Later calls keep the first wrapper even if
    // super.getContext() has changed since.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach, super.getContext() is null. Unless the flag is set, null is returned here
    // instead of building a wrapper over a null base.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context means that views inflated for this fragment
    // resolve through the fragment's component and not only the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Only the first attach reaches the injector. The flag is set before injecting, so a second
    // overload call made during injection does not inject again.
    if (!injected) {
      injected = true;
      RouteSheetFragment_GeneratedInjector injector = (RouteSheetFragment_GeneratedInjector) generatedComponent();
      // the cast checks that this instance is a RouteSheetFragment
      RouteSheetFragment fragment = (RouteSheetFragment) this;
      injector.injectRouteSheetFragment(fragment);
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check passes when no wrapper exists yet, or when the wrapper already belongs to this
    // activity. Attaching the same instance to a different activity throws IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      RouteSheetFragment_GeneratedInjector injector = (RouteSheetFragment_GeneratedInjector) generatedComponent();
      // the cast checks that this instance is a RouteSheetFragment
      RouteSheetFragment fragment = (RouteSheetFragment) this;
      injector.injectRouteSheetFragment(fragment);
    }
  }

  public Hilt_RouteSheetFragment() {}

  public Hilt_RouteSheetFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that Hilt can build injected view models, and uses the
    // superclass factory for all other view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
