/*
 * Base class for AssignRouteSheetDialog that connects this BaseDialog subclass to Hilt. A
 * FragmentComponentManager is created lazily under a lock, and the dialog is injected once when
 * first attached. The context, layout inflater and default ViewModel factory are replaced with
 * Hilt-aware versions. Both onAttach overloads first build the context wrapper through
 * initContext. They then cast the component to AssignRouteSheetDialog_GeneratedInjector, guarded
 * by the injected flag so injection runs only once.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.assign;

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

public abstract class Hilt_AssignRouteSheetDialog extends BaseDialog implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixApplied;
    /**
     * Volatile so the double-checked locking in componentManager hands every thread a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_AssignRouteSheetDialog() {
        super();
    }

    public final void initContext() {
        if (contextWrapper == null) {
            // Runs only while no wrapper exists, so the wrapper stays bound to the context of the
            // first attach.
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
        // Returns null when there is no base context and contextFixApplied is false. Otherwise it
        // returns the wrapper, which may be the one kept from an earlier attach.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // The flag is set before the injector call, so a repeat onAttach, including the Activity
        // overload, skips injection.
        if (!injected) {
            injected = true;
            ((AssignRouteSheetDialog_GeneratedInjector) generatedComponent()).injectAssignRouteSheetDialog((AssignRouteSheetDialog) this);
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException if the existing wrapper belongs to another activity, which
        // happens when the dialog is reattached to a new one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((AssignRouteSheetDialog_GeneratedInjector) generatedComponent()).injectAssignRouteSheetDialog((AssignRouteSheetDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a wrapped context, so views inflated for the dialog can reach
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
