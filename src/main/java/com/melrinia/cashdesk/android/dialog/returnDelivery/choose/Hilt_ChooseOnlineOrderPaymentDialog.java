/*
 * Abstract BaseDialog base for ChooseOnlineOrderPaymentDialog that wraps the fragment's context,
 * lazily creates a FragmentComponentManager, injects the dialog once and supplies Hilt's view
 * model factory. On attach, initializeContext builds the context wrapper, then generatedComponent
 * goes through componentManager to the component. That component is cast to
 * ChooseOnlineOrderPaymentDialog_GeneratedInjector to inject the fields. The subclass must be
 * ChooseOnlineOrderPaymentDialog, or the cast in onAttach throws ClassCastException.
 */
package com.melrinia.cashdesk.android.dialog.returnDelivery.choose;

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

public abstract class Hilt_ChooseOnlineOrderPaymentDialog extends BaseDialog implements GeneratedComponentManagerHolder {
    /**
     * Built once by initializeContext and then reused; getContext returns it and the Activity
     * overload of onAttach checks it against the new activity.
     */
    public ContextWrapper contextWrapper;
    
    /**
     * Set alongside the wrapper from FragmentGetContextFix.isFragmentGetContextFixDisabled;
     * getContext returns null when it is false and the host context is null.
     */
    public boolean contextFixEnabled;
    
    /**
     * Volatile so that the unlocked first null check in componentManager sees a manager fully
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    
    public final Object componentManagerLock = new Object();
    
    /**
     * Shared by both onAttach overloads so that injection happens at most once per instance.
     */
    public boolean injected = false;
    
    public final void initializeContext() {
        // The null guard keeps the first wrapper; later calls do not rebuild it, even if
        // super.getContext has changed.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override()
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the second check under the lock stops two threads that both saw
        // null from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }
    
    @Override()
    public final Context getContext() {
        // Before attach, super.getContext is null, so with the flag false this returns null
        // instead of building a wrapper around a null context.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }
    
    @CallSuper()
    @Override()
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // The flag is set before the injector call, so a second onAttach skips injection, and
        // injection is not retried even if the call throws.
        if (!injected) {
            injected = true;
            // Requires the component to implement the injector interface, and this instance to be
            // a ChooseOnlineOrderPaymentDialog.
            ChooseOnlineOrderPaymentDialog_GeneratedInjector injector = (ChooseOnlineOrderPaymentDialog_GeneratedInjector) generatedComponent();
            ChooseOnlineOrderPaymentDialog dialog = (ChooseOnlineOrderPaymentDialog) this;
            injector.injectChooseOnlineOrderPaymentDialog(dialog);
        }
    }
    
    @Override()
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapper built around it, so views inflated through it
        // get that wrapper as their context.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }
    
    @CallSuper()
    @MainThread()
    @Override()
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if an earlier attach built a wrapper for a different
        // activity; on the first attach the wrapper is still null and the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ChooseOnlineOrderPaymentDialog_GeneratedInjector injector = (ChooseOnlineOrderPaymentDialog_GeneratedInjector) generatedComponent();
            ChooseOnlineOrderPaymentDialog dialog = (ChooseOnlineOrderPaymentDialog) this;
            injector.injectChooseOnlineOrderPaymentDialog(dialog);
        }
    }
    
    @Override()
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the base factory to DefaultViewModelFactories, which returns the factory used for
        // this dialog's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
