/*
 * Wires the dialog into Hilt's fragment component. On the first attach it wraps the host context,
 * lazily builds a FragmentComponentManager and casts that component to
 * TakeToWorkOnlineOrderDialog_GeneratedInjector to inject the dialog. getContext and the layout
 * inflater both hand out component-aware wrappers, and the default ViewModel factory is routed
 * through Hilt. Both attach overloads and getContext call initializeContext before the wrapper is
 * read.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.takeToWork;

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

public abstract class Hilt_TakeToWorkOnlineOrderDialog extends BaseDialog implements GeneratedComponentManagerHolder {

    /**
     * Built once by initializeContext from the fragment's own context and reused by every later
     * getContext call; stays null until the first attach or getContext.
     */
    public ContextWrapper contextWrapper;

    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, which getContext
     * reads when the fragment has no host context.
     */
    public boolean contextFixEnabled;

    /**
     * Volatile so the double-checked creation in componentManager gives other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards both attach overloads so injection runs at most once per instance, even if the
     * fragment is attached again.
     */
    public boolean injected = false;

    /**
     * Does nothing once the wrapper exists, so the first host context seen is the one kept, and
     * both fields are set together.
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
        // The check outside the lock skips locking after creation; the check inside stops two
        // threads that both saw null from building two managers.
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
        // With no host context and the flag false, returns null rather than wrapping a null
        // context; otherwise it returns the cached wrapper, even after detach.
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
        // The flag is set before injecting, so a later attach skips injection; the casts assume
        // only TakeToWorkOnlineOrderDialog extends this class.
        if (!injected) {
            injected = true;
            TakeToWorkOnlineOrderDialog_GeneratedInjector injector =
                    (TakeToWorkOnlineOrderDialog_GeneratedInjector) generatedComponent();
            TakeToWorkOnlineOrderDialog dialog = (TakeToWorkOnlineOrderDialog) this;
            injector.injectTakeToWorkOnlineOrderDialog(dialog);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Clones the inflater with a component-aware wrapper so views inflated by this dialog can
        // reach the fragment's component.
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
        // Once a wrapper exists, the activity being attached must be the one behind it, or
        // checkState fails with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            TakeToWorkOnlineOrderDialog_GeneratedInjector injector =
                    (TakeToWorkOnlineOrderDialog_GeneratedInjector) generatedComponent();
            TakeToWorkOnlineOrderDialog dialog = (TakeToWorkOnlineOrderDialog) this;
            injector.injectTakeToWorkOnlineOrderDialog(dialog);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can supply this dialog's ViewModels, passing the
        // original factory along.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
