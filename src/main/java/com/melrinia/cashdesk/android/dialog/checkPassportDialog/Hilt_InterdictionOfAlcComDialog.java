/*
 * Base for InterdictionOfAlcComDialog that runs Hilt member injection during attach. Both onAttach
 * overloads ensure a Hilt-aware ContextWrapper, then, while the injected flag is false, take the
 * fragment component from a lazily created FragmentComponentManager and pass this dialog to the
 * generated injector. getContext and onGetLayoutInflater hand out that wrapper, so context lookups
 * and inflated views reach the component. getDefaultViewModelProviderFactory routes view-model
 * creation through Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.dialog.checkPassportDialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.models.BaseDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_InterdictionOfAlcComDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  /**
   * Built once from the host context; stays set after the first attach, which lets later attaches
   * check the activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Volatile for the double-checked locking in componentManager(), so readers outside the lock see
   * a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards injection: the first onAttach call that sees false sets it and injects, and any later
   * call skips injection.
   */
  public boolean injected = false;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // Returns null when the fragment has no host, except when the fix was reported disabled on an
    // earlier ensureContextWrapper; then the existing wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      InterdictionOfAlcComDialog_GeneratedInjector injector = (InterdictionOfAlcComDialog_GeneratedInjector) generatedComponent();
      // The cast makes sure this is the concrete dialog before injecting.
      InterdictionOfAlcComDialog dialog = (InterdictionOfAlcComDialog) this;
      injector.injectInterdictionOfAlcComDialog(dialog);
    }
  }

  public final void ensureContextWrapper() {
    // The null check makes wrapper creation and the flag read happen only on the first call.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the Hilt wrapper makes views inflated by this dialog resolve through the
    // fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // If a wrapper exists from an earlier attach, it must belong to the same activity; otherwise
    // checkState throws with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      InterdictionOfAlcComDialog_GeneratedInjector injector = (InterdictionOfAlcComDialog_GeneratedInjector) generatedComponent();
      // The cast makes sure this is the concrete dialog before injecting.
      InterdictionOfAlcComDialog dialog = (InterdictionOfAlcComDialog) this;
      injector.injectInterdictionOfAlcComDialog(dialog);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked: the unlocked read avoids locking once the manager exists, and the locked
    // re-check stops two threads from each creating one.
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
    // Wraps the superclass factory so that Hilt's factory is used and the superclass one serves as
    // the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
