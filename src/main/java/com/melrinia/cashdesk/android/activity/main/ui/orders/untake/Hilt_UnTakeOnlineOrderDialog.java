/*
 * Wires the dialog into Hilt's fragment component. On the first attach it wraps the host context,
 * lazily builds a FragmentComponentManager and casts that component to
 * UnTakeOnlineOrderDialog_GeneratedInjector to inject the dialog. getContext and the layout
 * inflater both return component-aware wrappers, and the default ViewModel factory goes through
 * Hilt. Both attach overloads and getContext call initializeContext before the wrapper is used.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.untake;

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

public abstract class Hilt_UnTakeOnlineOrderDialog extends BaseDialog implements GeneratedComponentManagerHolder {

    /**
     * Created once by initializeContext from the fragment's own context and returned by every
     * later getContext call; null until the first attach or getContext.
     */
    public ContextWrapper contextWrapper;

    /**
     * Stores the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, which getContext
     * consults when the host context is gone.
     */
    public boolean contextFixEnabled;

    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Makes injection happen at most once per instance across both attach overloads and any
     * reattachment.
     */
    public boolean injected = false;

    /**
     * A no-op once the wrapper exists, so the first host context is kept and both fields are
     * assigned together.
     */
    public final void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check avoids the lock after creation; the inner check keeps two racing threads
        // that both saw null from creating two managers.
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
        // With no host context and the flag false, returns null instead of wrapping null;
        // otherwise it returns the cached wrapper, even after detach.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // The flag is set before injecting so a repeat attach skips it; the casts rely on
        // UnTakeOnlineOrderDialog being the only subclass.
        if (!injected) {
            injected = true;
            UnTakeOnlineOrderDialog_GeneratedInjector injector =
                    (UnTakeOnlineOrderDialog_GeneratedInjector) generatedComponent();
            UnTakeOnlineOrderDialog dialog = (UnTakeOnlineOrderDialog) this;
            injector.injectUnTakeOnlineOrderDialog(dialog);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Clones the inflater around a component-aware wrapper so inflated views can reach the
        // fragment's component.
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // If a wrapper already exists, its activity must match the one being attached, otherwise
        // checkState fails with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            UnTakeOnlineOrderDialog_GeneratedInjector injector =
                    (UnTakeOnlineOrderDialog_GeneratedInjector) generatedComponent();
            UnTakeOnlineOrderDialog dialog = (UnTakeOnlineOrderDialog) this;
            injector.injectUnTakeOnlineOrderDialog(dialog);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can provide this dialog's ViewModels, keeping the
        // original as the fallback delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
