/*
 * Connects the creation dialog to Hilt. The first onAttach call, from either overload, wraps the
 * host context, creates the fragment component through componentManager on demand, casts it to
 * SupplyDocumentCreationDialog_GeneratedInjector and injects the concrete
 * SupplyDocumentCreationDialog a single time, tracked by injected. After that, getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory all go through Hilt, so views and
 * view models built for this dialog can obtain bindings.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.creation;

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

public abstract class Hilt_SupplyDocumentCreationDialog extends BaseDialog implements GeneratedComponentManagerHolder {
    /**
     * Built once by initContextWrapper and handed out by getContext in place of the raw host
     * context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile, which lets the double-checked locking in componentManager hand a fully constructed
     * manager to any thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before injection, so a later onAttach through either overload skips injecting again.
     */
    public boolean injected = false;
    /**
     * Stores the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; if true,
     * getContext returns the wrapper even once the base context is null.
     */
    public boolean contextFixApplied;

    // Wraps the fragment's context once so that Hilt can resolve bindings through it
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context baseContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // An unlocked check covers the common case; the repeat check under componentLock keeps
        // racing threads from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no base context and the flag is false, as for a
        // detached fragment; otherwise the wrapper is created if needed.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context baseContext) {
        // Calling super.onAttach first gives initContextWrapper a non-null super.getContext() to
        // wrap.
        super.onAttach(baseContext);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SupplyDocumentCreationDialog_GeneratedInjector injector = (SupplyDocumentCreationDialog_GeneratedInjector) this.generatedComponent();
            // The cast makes sure this instance is the concrete dialog
            SupplyDocumentCreationDialog dialog = (SupplyDocumentCreationDialog) this;
            injector.injectSupplyDocumentCreationDialog(dialog);
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a Hilt wrapper, so views it inflates resolve bindings through
        // the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = this.contextWrapper;
        // An existing wrapper must belong to this same activity; reattaching to another activity
        // fails the state check with this message.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SupplyDocumentCreationDialog_GeneratedInjector injector = (SupplyDocumentCreationDialog_GeneratedInjector) this.generatedComponent();
            // The cast makes sure this instance is the concrete dialog
            SupplyDocumentCreationDialog dialog = (SupplyDocumentCreationDialog) this;
            injector.injectSupplyDocumentCreationDialog(dialog);
        }
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives super's default factory as its delegate, so Hilt view
        // models can be created for this dialog.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
