/*
 * Base for RestoreRefusedOrderDialog that links the dialog fragment to Hilt. It wraps the host
 * context so lookups resolve to the fragment's component, creates the FragmentComponentManager on
 * first use, and injects the dialog once when it attaches. The two onAttach overloads share
 * contextWrapper and injected, so the first to run builds the wrapper and performs the only
 * injection. getContext and onGetLayoutInflater return wrapped contexts, and the default ViewModel
 * factory goes through Hilt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order;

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

public abstract class Hilt_RestoreRefusedOrderDialog extends BaseDialog implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixNeeded;
    /**
     * volatile makes the unlocked null check in componentManager see a completely constructed
     * manager once another thread has published it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Later calls are no-ops that keep the first wrapper even if the host changes;
     * onAttach(Activity) rejects a different Activity.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // Because contextFixNeeded is only assigned in initContextWrapper, a missing host context
        // yields null or the wrapper built during an earlier attach.
        if (super.getContext() == null && !contextFixNeeded) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The component must implement RestoreRefusedOrderDialog_GeneratedInjector and this
            // must be a RestoreRefusedOrderDialog, otherwise a ClassCastException ends the attach.
            RestoreRefusedOrderDialog_GeneratedInjector injector = (RestoreRefusedOrderDialog_GeneratedInjector) generatedComponent();
            RestoreRefusedOrderDialog dialog = (RestoreRefusedOrderDialog) this;
            injector.injectRestoreRefusedOrderDialog(dialog);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapped context so views inflated for the dialog can reach
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // No wrapper yet, or a wrapper tied to the same Activity, passes; reattaching to another
        // Activity makes checkState throw.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained."
        );
        initContextWrapper();
        if (!injected) {
            injected = true;
            RestoreRefusedOrderDialog_GeneratedInjector injector = (RestoreRefusedOrderDialog_GeneratedInjector) generatedComponent();
            RestoreRefusedOrderDialog dialog = (RestoreRefusedOrderDialog) this;
            injector.injectRestoreRefusedOrderDialog(dialog);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's wrapper around the superclass factory builds ViewModels requested through the
        // default provider.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
