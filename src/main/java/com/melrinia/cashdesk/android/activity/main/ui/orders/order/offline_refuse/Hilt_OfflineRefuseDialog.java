/*
 * Wires the offline refuse dialog into Hilt's fragment component. A lazily built
 * FragmentComponentManager supplies the component. The first attach creates a context wrapper,
 * casts the component to the dialog's injector and injects the concrete dialog once. getContext
 * and the layout inflater hand out wrapped contexts, and the default ViewModel factory goes
 * through Hilt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refuse;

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

public abstract class Hilt_OfflineRefuseDialog extends BaseDialog implements GeneratedComponentManagerHolder {
    /**
     * Set lazily by componentManager() under componentManagerLock; volatile so a reader that sees
     * it as non-null also sees the constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Built once by ensureContextWrapper and kept afterwards; nothing here resets it.
     */
    public ContextWrapper contextWrapper;

    /**
     * Set together with contextWrapper; decides whether getContext returns null when the fragment
     * has no context.
     */
    public boolean usesContextFix;

    /**
     * Shared by both onAttach overloads, so injection happens at most once per instance.
     */
    public boolean injected = false;

    /**
     * Only the first call does work; once the wrapper exists, both fields stay as they are.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the second null check inside the lock keeps two racing threads
        // from creating two managers.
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
        // With no fragment context and usesContextFix false, this returns null. With
        // usesContextFix true, the stored wrapper is returned even after detachment.
        if (super.getContext() == null && !usesContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper exists before injection starts, so getContext returns it during injection.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement the injector
            // interface.
            OfflineRefuseDialog_GeneratedInjector injector = (OfflineRefuseDialog_GeneratedInjector) generatedComponent();
            // fails fast if this is not the concrete dialog
            OfflineRefuseDialog dialog = (OfflineRefuseDialog) this;
            injector.injectOfflineRefuseDialog(dialog);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapper for this fragment, so views inflated by the
        // dialog see the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when an existing wrapper belongs to a different activity, meaning the instance is
        // being reattached elsewhere.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            OfflineRefuseDialog_GeneratedInjector injector = (OfflineRefuseDialog_GeneratedInjector) generatedComponent();
            // fails fast if this is not the concrete dialog
            OfflineRefuseDialog dialog = (OfflineRefuseDialog) this;
            injector.injectOfflineRefuseDialog(dialog);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the superclass factory as the delegate, so default ViewModel creation passes
        // through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
