/*
 * Ties RemainderWarningDialog, a DialogFragment, into Hilt. The first onAttach wraps the host
 * context for this fragment and lazily builds a FragmentComponentManager. It then injects the
 * dialog once through RemainderWarningDialog_GeneratedInjector. The wrapper replaces the plain
 * context in getContext and in the layout inflater. View models are obtained through a Hilt-aware
 * default factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog;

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

public abstract class Hilt_RemainderWarningDialog extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once by initContext; it stays null until the fragment first attaches or asks for its
     * context after attaching.
     */
    public ContextWrapper contextWrapper;
    /**
     * True when isFragmentGetContextFixDisabled reports so; then getContext returns the cached
     * wrapper even once the base context is gone.
     */
    public boolean contextFixed;
    /**
     * volatile pairs with the lock below so componentManager can skip locking once the manager
     * exists.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * One flag for both onAttach overloads, so a single attach never injects twice.
     */
    public boolean injected = false;

    public Hilt_RemainderWarningDialog() {
    }

    public Hilt_RemainderWarningDialog(int contentLayoutId) {
        // Forwards the layout resource id to DialogFragment, which inflates it as the dialog
        // fragment's content view.
        super(contentLayoutId);
    }

    public final void initContext() {
        // The guard makes later calls no-ops: the wrapper and flag from the first attach are kept
        // for the fragment's life.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // Locking only while the manager is still null; the repeated check inside means
            // exactly one FragmentComponentManager is created even under a race.
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperContext = this.contextWrapper;
        // A wrapper already built for a different activity means the fragment was retained across
        // activities, which this check refuses; a null wrapper or same activity passes.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // Injection runs only once per fragment instance.
        if (!this.injected) {
            this.injected = true;
            // The cast holds because the fragment component implements the injector interface
            // installed into it.
            RemainderWarningDialog_GeneratedInjector injector = (RemainderWarningDialog_GeneratedInjector)this.generatedComponent();
            RemainderWarningDialog fragment = (RemainderWarningDialog)this;
            injector.injectRemainderWarningDialog((RemainderWarningDialog) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            RemainderWarningDialog_GeneratedInjector injector = (RemainderWarningDialog_GeneratedInjector)this.generatedComponent();
            RemainderWarningDialog fragment = (RemainderWarningDialog)this;
            injector.injectRemainderWarningDialog((RemainderWarningDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the cloned inflater gives views a context that reaches this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, for example before the first attach, null is
        // returned instead of building a wrapper around null.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        this.initContext();
        // After attach this is the same wrapper instance on every call.
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models listed in the key map are created through Hilt; the fragment's own
        // default factory is passed in as the base.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
