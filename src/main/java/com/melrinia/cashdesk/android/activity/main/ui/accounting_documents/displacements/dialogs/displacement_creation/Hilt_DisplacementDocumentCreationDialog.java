/*
 * Base class for the creation dialog that connects it to Hilt's fragment component and injects it
 * once on attach. ensureContext wraps the host context. The component is then built lazily under a
 * lock and cast to the dialog's injector, which fills the concrete dialog's fields, and the
 * injected flag prevents a repeat. getContext and the layout inflater expose wrapped contexts, and
 * view models come from Hilt's fragment factory. The concrete dialog has to extend this class,
 * because onAttach casts this to it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation;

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

public abstract class Hilt_DisplacementDocumentCreationDialog extends BaseDialog implements GeneratedComponentManagerHolder {
  /**
   * Wrapped host context, created once by ensureContext and shared by getContext and the onAttach
   * methods.
   */
  public ContextWrapper contextWrapper;

  /**
   * When true, getContext still returns the wrapper after the fragment's own context has gone
   * null.
   */
  public boolean needsGetContextFix;

  /**
   * Volatile so that the lazy, double-checked creation is seen fully built by every thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Ensures at most one injection per instance, even if onAttach is called again.
   */
  public boolean injected = false;

  public final void ensureContext() {
    // The wrapper and flag are fixed by the first call; a later host change is caught by the check
    // in onAttach(Activity).
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked read avoids locking once the manager is set. Rechecking under the lock stops
    // two threads from each building a manager.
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
    // Returns null while detached unless the flag is set; otherwise it builds the wrapper if
    // needed.
    if (super.getContext() == null && !needsGetContextFix) {
      return null;
    } else {
      ensureContext();
      return contextWrapper;
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    if (!injected) {
      injected = true;
      DisplacementDocumentCreationDialog_GeneratedInjector injector = (DisplacementDocumentCreationDialog_GeneratedInjector) generatedComponent();
      DisplacementDocumentCreationDialog dialog = (DisplacementDocumentCreationDialog) this;
      injector.injectDisplacementDocumentCreationDialog(dialog);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Clones the inflater onto a wrapped context so views inflated for this dialog can reach the
    // fragment component.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    ContextWrapper contextWrapper =
        FragmentComponentManager.createContextWrapper(inflater, this);
    return inflater.cloneInContext(contextWrapper);
  }

  @MainThread
  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Throws IllegalStateException when an earlier attach wrapped another activity, because the
    // kept wrapper would still refer to it.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    if (!injected) {
      injected = true;
      DisplacementDocumentCreationDialog_GeneratedInjector injector = (DisplacementDocumentCreationDialog_GeneratedInjector) generatedComponent();
      DisplacementDocumentCreationDialog dialog = (DisplacementDocumentCreationDialog) this;
      injector.injectDisplacementDocumentCreationDialog(dialog);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory from super serves as the fallback for view models that Hilt does not
    // provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
