/*
 * Connects the offline-cancellation dialog to Hilt injection on top of BaseDialog. A
 * FragmentComponentManager, made on first use, supplies the generated component. The host context
 * is wrapped once, so getContext and inflated views reach that component. Either onAttach overload
 * builds the wrapper and then injects the concrete OfflineCancellationDialog, no more than once
 * per instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancellation;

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

public abstract class Hilt_OfflineCancellationDialog extends BaseDialog implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a manager published inside the lock is visible to the unlocked null check in
     * componentManager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    /**
     * Filled in by the Hilt flag check in ensureContextWrapper; while it is false, getContext
     * yields null whenever the fragment has no host context.
     */
    public boolean contextFixApplied;

    public boolean injected = false;

    public final void ensureContextWrapper() {
        // Only a call made while the wrapper is null builds it, so later attaches keep the wrapper
        // and flag from the first context.
        if (contextWrapper == null) {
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
        // The second null check inside the lock keeps two racing threads from each creating a
        // manager.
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
    public final Context getContext() {
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a fresh context around the inflater, so views inflated through it reach
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This passes on the first attach. Afterwards, the existing wrapper must resolve to the
        // same activity, since it is never replaced.
        boolean isConsistent = (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
        Preconditions.checkState(isConsistent, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    protected void inject() {
        if (!injected) {
            // Marking the flag first makes the second onAttach overload skip injection. The cast
            // below needs the concrete subclass to be OfflineCancellationDialog.
            injected = true;
            ((OfflineCancellationDialog_GeneratedInjector) generatedComponent()).injectOfflineCancellationDialog((OfflineCancellationDialog) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
