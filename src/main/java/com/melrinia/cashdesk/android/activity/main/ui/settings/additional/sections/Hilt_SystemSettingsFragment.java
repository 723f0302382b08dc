/*
 * Second Hilt layer for SystemSettingsFragment, placed on top of BaseSettingsFragment. It keeps
 * its own wrapper, fix flag and injected flag. It overrides injectFragment so that injection goes
 * through the SystemSettingsFragment injector taken from the inherited generatedComponent(). Its
 * getContext wraps whatever the superclass's getContext returns, so the result can be a wrapper
 * around another wrapper.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SystemSettingsFragment extends BaseSettingsFragment {

  /**
   * Whether this fragment has already been injected.
   */
  public boolean injected2;

  public ContextWrapper contextWrapper2;

  public boolean needsContextFix2;

  /**
   * Lazily creates the context wrapper around the base context.
   */
  private void ensureContextWrapper2() {
    if (contextWrapper2 == null) {
      contextWrapper2 =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Final override: every call of injectFragment on this object lands here and is gated by
   * injected2 rather than the inherited flag, including a call made from a superclass's onAttach.
   */
  @Override
  public final void injectFragment() {
    if (!injected2) {
      injected2 = true;
      SystemSettingsFragment_GeneratedInjector injector = ((SystemSettingsFragment_GeneratedInjector) this.generatedComponent());

      injector.injectSystemSettingsFragment((SystemSettingsFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Uses this layer's own fix flag, which is set only after ensureContextWrapper2 has run.
    if (super.getContext() == null && !needsContextFix2) {
      return null;
    }
    ensureContextWrapper2();
    return contextWrapper2;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    // If the superclass's onAttach already calls injectFragment, injection has happened by this
    // point, and the call below does nothing.
    super.onAttach(context);
    ensureContextWrapper2();
    injectFragment();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater returned by the superclass again, tied to this fragment.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The same reattach check as the base layer, but made against this layer's own wrapper.
    Preconditions.checkState(
        contextWrapper2 == null
            || FragmentComponentManager.findActivity(contextWrapper2) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper2();
    injectFragment();
  }
}
