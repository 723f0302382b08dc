/*
 * Hilt base for BaseSettingsFragment, built on PreferenceFragmentCompat. On attach it wraps the
 * context once. injectFragment() then takes the component from the lazily created
 * FragmentComponentManager and injects this instance as a BaseSettingsFragment, guarded by the
 * injected flag. Unlike the plain fragment version, getContext, both onAttach overloads,
 * onGetLayoutInflater and injectFragment are not final, so a subclass can replace them. onAttach
 * calls whichever injectFragment the runtime class defines.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BaseSettingsFragment extends PreferenceFragmentCompat
    implements GeneratedComponentManagerHolder {

  /**
   * Whether this fragment has already been injected.
   */
  public boolean injected;

  public ContextWrapper contextWrapper;

  /**
   * Captured once, together with the wrapper, from the FragmentGetContextFix flag, and it decides
   * whether getContext may still return the wrapper when the base context is null.
   */
  public boolean needsContextFix;

  /**
   * Read without the lock in componentManager(), so it must be volatile for that fast path to see
   * a complete object.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_BaseSettingsFragment() {
    super();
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
    // The outer check avoids locking after creation, and the inner check under
    // componentManagerLock keeps a second thread from replacing the first manager.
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
  public Context getContext() {
    // A null base context means the fragment is detached, so this returns null unless the fix flag
    // says to keep serving the wrapper.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Repeated calls from the Activity overload do no harm, because injectFragment checks the
    // injected flag before injecting.
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when an earlier attach left a wrapper that points at a different activity, which
    // happens when the fragment is reattached after being retained.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  /**
   * Public and overridable: a subclass override replaces this whole body, including the injected
   * check, whenever onAttach calls it.
   */
  public void injectFragment() {
    if (!injected) {
      // The flag is set before the injector call, so a failing injection leaves it set and is not
      // tried again.
      injected = true;
      BaseSettingsFragment_GeneratedInjector injector = ((BaseSettingsFragment_GeneratedInjector) this.generatedComponent());

      injector.injectBaseSettingsFragment((BaseSettingsFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass's default factory in Hilt's fragment factory, and it is final, so
    // subclasses keep this routing.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
