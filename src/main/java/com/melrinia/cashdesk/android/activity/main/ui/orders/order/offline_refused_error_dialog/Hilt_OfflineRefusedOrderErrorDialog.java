/*
 * Abstract base for the offline refused order dialog that lets Hilt inject it when it attaches to
 * a host. Attaching builds a wrapped context once through initializeContext, gets the fragment
 * component from the lazily created component manager and runs the injector one time, guarded by
 * the injected flag. getContext and the layout inflater hand out the wrapped context, and default
 * view model creation is routed through Hilt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refused_error_dialog;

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

public abstract class Hilt_OfflineRefusedOrderErrorDialog extends BaseDialog implements GeneratedComponentManagerHolder {
    /**
     * Built once by initializeContext and kept from then on; null until the first attach or
     * getContext call.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read together with the wrapper; when true, getContext returns the wrapper even while the
     * superclass has no context.
     */
    public boolean contextFixEnabled;
    /**
     * Volatile so a thread that reads a non-null manager also sees it fully built. Only generatedComponent()
     * assigns it.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the injector runs, so a second onAttach through either overload skips injection.
     */
    public boolean injected = false;

    /**
     * Does nothing after the first call, so the wrapper and the flag reflect the base context seen
     * at that moment.
     */
    public final void initializeContext() {
        if (this.contextWrapper == null) {
            Context base = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists; the locked recheck stops two
        // threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        // If the superclass routes this call into onAttach(Activity), injection happens there and
        // the flag turns the block below into a no-op.
        super.onAttach(context);
        initializeContext();
        if (!injected) {
            injected = true;
            OfflineRefusedOrderErrorDialog_GeneratedInjector injector = (OfflineRefusedOrderErrorDialog_GeneratedInjector) generatedComponent();
            OfflineRefusedOrderErrorDialog dialog = (OfflineRefusedOrderErrorDialog) this;
            injector.injectOfflineRefusedOrderErrorDialog(dialog);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, when no wrapper exists yet, or when the wrapper still belongs
        // to this activity; for example, wrapped on activity A and re-attached to activity B,
        // checkState throws IllegalStateException.
        boolean validFragment =
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(
                validFragment,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            OfflineRefusedOrderErrorDialog_GeneratedInjector injector = (OfflineRefusedOrderErrorDialog_GeneratedInjector) generatedComponent();
            OfflineRefusedOrderErrorDialog dialog = (OfflineRefusedOrderErrorDialog) this;
            injector.injectOfflineRefusedOrderErrorDialog(dialog);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
