/*
 * Abstract Hilt base for the Valvotra report dialog, which the casts in onAttach take to be
 * ValvotraReportDialogFragment. It injects the dialog and hands it a context bound to its fragment
 * component. Either onAttach overload first wraps the host context through initContextWrapper. On
 * the first attach it then fetches the component via the lazily created componentManager and
 * injects the concrete dialog. getContext and onGetLayoutInflater both return wrapped contexts,
 * and ViewModels come from Hilt's fragment factory layered over the default one.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.valvotra;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for ValvotraReportDialogFragment. The final overrides keep the subclass from skipping
 * injection or replacing the wrapped context.
 */
public abstract class Hilt_ValvotraReportDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once from super.getContext() by initContextWrapper; null until the first attach or a
   * getContext call with a host context present.
   */
  public ContextWrapper contextWrapper;

  /**
   * Flipped before injection so each instance is injected at most once, even across repeated
   * attaches.
   */
  public boolean injected;

  /**
   * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context,
   * consulted by getContext when no host context exists.
   */
  public boolean contextFixApplied;

  /**
   * Volatile is what makes the unlocked first read in componentManager see a fully constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public Hilt_ValvotraReportDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public Hilt_ValvotraReportDialogFragment() {
    super();
  }

  /**
   * Later calls are no-ops, so the wrapper and flag from the first call stay in place for the life
   * of the instance.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()) ;
    }
  }

  @Override
  public final Context getContext() {
    // Returns null when detached and the flag is false; in every other case it ensures the wrapper
    // and returns it.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Any wrapper from a previous attach must map back to this activity, otherwise an
    // IllegalStateException is thrown.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ValvotraReportDialogFragment_GeneratedInjector injector = (ValvotraReportDialogFragment_GeneratedInjector) generatedComponent();
      // The cast checks the concrete fragment type before injecting.
      ValvotraReportDialogFragment fragment = (ValvotraReportDialogFragment) this;
      injector.injectValvotraReportDialogFragment(fragment);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Same sequence as the Activity overload, but without the same-activity check.
    initContextWrapper();
    if (!injected) {
      injected = true;
      ValvotraReportDialogFragment_GeneratedInjector injector = (ValvotraReportDialogFragment_GeneratedInjector) generatedComponent();
      // The cast checks the concrete fragment type before injecting.
      ValvotraReportDialogFragment fragment = (ValvotraReportDialogFragment) this;
      injector.injectValvotraReportDialogFragment(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper of itself, so views inflated for the dialog see its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test avoids the lock after creation, and the inner test
    // prevents two threads from both building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in and wrapped, not discarded.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
