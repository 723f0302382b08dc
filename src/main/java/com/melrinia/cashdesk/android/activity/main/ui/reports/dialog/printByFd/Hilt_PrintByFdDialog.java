/*
 * Connects PrintByFdDialog, a BaseDialog subclass, to Hilt's fragment component. On attach, the
 * host context is wrapped once and a FragmentComponentManager is created lazily. Its component,
 * cast to PrintByFdDialog_GeneratedInjector, then injects the dialog at most once per instance.
 * getContext and the layout inflater hand out wrapped contexts, so lookups go through the
 * component, and the view-model factory is routed through Hilt's fragment factory. Members are
 * ready only after one of the onAttach overloads has run.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.printByFd;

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

public abstract class Hilt_PrintByFdDialog extends BaseDialog implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked creation in generatedComponent() publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Wraps the host context; it stays null until the first ensureContextWrapper call and is then
     * kept for the life of the instance.
     */
    public ContextWrapper contextWrapper;

    /**
     * Set from FragmentGetContextFix only when the wrapper is built, so a true value means
     * contextWrapper is already non-null.
     */
    public boolean contextFixed;

    /**
     * Shared by both onAttach overloads so that the dialog is injected at most once.
     */
    public boolean injected = false;

    public Hilt_PrintByFdDialog() {
        super();
    }

    /**
     * Only the first call does any work; later calls keep the first wrapper even if the host
     * context has changed.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The unlocked read skips the lock once the field is set, and the second check under the lock
     * stops two threads from each building a manager.
     */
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
        // When detached with the flag off, this returns null. With the flag on, a wrapper must
        // already exist (see contextFixed), so it is returned even after detach.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Runs after super.onAttach, so the host is attached when the component is built.
            PrintByFdDialog_GeneratedInjector injector = (PrintByFdDialog_GeneratedInjector) generatedComponent();
            PrintByFdDialog dialog = (PrintByFdDialog) this;
            injector.injectPrintByFdDialog(dialog);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the parent inflater's settings, while views inflated from the clone see
        // the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @Override
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a wrapper from an earlier attach belongs to a different
        // activity than this one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            PrintByFdDialog_GeneratedInjector injector = (PrintByFdDialog_GeneratedInjector) generatedComponent();
            PrintByFdDialog dialog = (PrintByFdDialog) this;
            injector.injectPrintByFdDialog(dialog);
        }
    }
}
