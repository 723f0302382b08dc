/*
 * Hooks a dialog into Hilt's fragment component. On the first attach it wraps the host context,
 * builds one FragmentComponentManager on demand, casts that manager's component to
 * MarkActionDialog_GeneratedInjector and injects the MarkActionDialog subclass. Afterwards
 * getContext, the layout inflater and the default ViewModel factory all hand out objects tied to
 * that component. Both onAttach overloads share the injected flag, the cached componentContext and
 * the single manager, so injection runs once per instance, and attaching to a different activity
 * later fails the state check.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction;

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

public abstract class Hilt_MarkActionDialog extends BaseDialog implements GeneratedComponentManagerHolder {
    /**
     * Created once in initContext and never cleared, so each later attach is compared against the
     * activity it wraps.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Copied from FragmentGetContextFix on first init; when true, getContext keeps returning the
     * cached wrapper even after the base context becomes null.
     */
    public boolean contextFixNeeded;
    /**
     * Set before the injector call, so a second onAttach during the same attach skips injection.
     */
    public boolean injected = false;

    public Hilt_MarkActionDialog() {
    }

    public final void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach contextFixNeeded is still false, so a null base context yields
        // null rather than a wrapper around null.
        if (super.getContext() == null && !this.contextFixNeeded) {
            return null;
        }
        this.initContext();
        return this.componentContext;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            // The cast holds because the injector interface is installed in FragmentComponent; the
            // downcast of this requires the concrete class to be MarkActionDialog.
            MarkActionDialog_GeneratedInjector injector = (MarkActionDialog_GeneratedInjector)this.generatedComponent();
            MarkActionDialog mDialog = (MarkActionDialog) Hilt_MarkActionDialog.this;
            injector.injectMarkActionDialog((MarkActionDialog) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper, so views inflated for this dialog can reach Hilt's
        // component through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when an earlier attach wrapped a different activity; the
        // first attach passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            MarkActionDialog_GeneratedInjector injector = (MarkActionDialog_GeneratedInjector)this.generatedComponent();
            MarkActionDialog mDialog = (MarkActionDialog) Hilt_MarkActionDialog.this;
            injector.injectMarkActionDialog((MarkActionDialog) this);
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory builds Hilt ViewModels and falls back to the superclass factory
        // for every other type.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read of the volatile field is the fast path, and
        // the second check under componentManagerLock stops two threads from creating separate
        // managers.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }
}
