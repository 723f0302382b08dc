/*
 * Fragment base class that ties the picture fragment into Hilt. The first onAttach wraps the host
 * context and lazily creates one component manager. Its component then injects the subclass,
 * guarded by a flag so injection happens at most once per instance. The overridden getContext
 * returns the wrapper, and the layout inflater is cloned around a Hilt wrapper, so views and
 * context lookups see the fragment component. View models created without an explicit factory go
 * through Hilt's factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture;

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

public abstract class Hilt_NomenclaturePictureFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the manager built inside the lock is fully visible to threads that read it without
   * locking.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Private monitor for the one-time manager creation, so the fragment instance itself is never
   * used as the lock.
   */
  public final Object componentManagerLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public Hilt_NomenclaturePictureFragment() {
  }

  /**
   * Forwards the layout id to Fragment, which inflates that layout in its default onCreateView.
   */
  public Hilt_NomenclaturePictureFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The wrapper remembers the first activity; attaching the retained instance to a different
    // activity throws an IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      // The flag is set first, so a repeated onAttach on the same instance skips injection.
      injected = true;
      ((NomenclaturePictureFragment_GeneratedInjector) generatedComponent()).injectNomenclaturePictureFragment((NomenclaturePictureFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((NomenclaturePictureFragment_GeneratedInjector) generatedComponent()).injectNomenclaturePictureFragment((NomenclaturePictureFragment) this);
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is sampled from the base context once, together with the wrapper, and later
      // decides getContext's behaviour when detached.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean contextFixApplied;

  @Override
  public final Context getContext() {
    // With no base context, the method returns null unless the flag was true; otherwise it keeps
    // returning the cached wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so views inflated for this fragment can reach its Hilt
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check avoids locking on every call, and the second prevents creating two managers
    // when threads race.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to Hilt's fragment factory, with the default factory as the fallback for view
    // models that have no Hilt bindings.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
