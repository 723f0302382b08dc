/*
 * Abstract BaseDialog base for SyncUserDialog that gives it a wrapped context, one lazily built
 * FragmentComponentManager, one-time field injection and Hilt's view model factory. Either
 * onAttach overload calls initializeContext and then, if injection has not yet happened, gets the
 * component via componentManager. The component is cast to SyncUserDialog_GeneratedInjector and
 * passed this instance. The contextWrapper and injected fields are shared by those paths, and the
 * cast to SyncUserDialog fails for any other subclass.
 */
package com.melrinia.cashdesk.android.dialog.sync;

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

public abstract class Hilt_SyncUserDialog extends BaseDialog implements GeneratedComponentManagerHolder {
    /**
     * Created on the first initializeContext call and returned by getContext from then on.
     */
    public ContextWrapper contextWrapper;
    
    /**
     * Copied from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is built;
     * while false, getContext yields null before attach.
     */
    public boolean contextFixEnabled;
    
    /**
     * Volatile, so the null test made outside the lock in componentManager reads a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    
    public final Object componentManagerLock = new Object();
    
    /**
     * Guards against a second injection when both onAttach overloads run.
     */
    public boolean injected = false;
    
    public final void initializeContext() {
        // Runs only while no wrapper exists; the flag is computed in the same step.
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
        // Locks only while the manager is null; the inner check lets a thread that waited on the
        // lock reuse the manager another thread just created.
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
        // A null host context with the flag false gives null; otherwise the wrapper is built if
        // needed and returned.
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
        // The flag is marked before calling the injector, so injection never runs twice, even if
        // it throws.
        if (!injected) {
            injected = true;
            // ClassCastException here if the component does not implement
            // SyncUserDialog_GeneratedInjector.
            SyncUserDialog_GeneratedInjector injector = (SyncUserDialog_GeneratedInjector) generatedComponent();
            SyncUserDialog dialog = (SyncUserDialog) this;
            injector.injectSyncUserDialog(dialog);
        }
    }
    
    @Override()
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a context wrapper built around it, so inflated views use
        // that wrapper as their context.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }
    
    @CallSuper()
    @MainThread()
    @Override()
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity, or checkState
        // throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            SyncUserDialog_GeneratedInjector injector = (SyncUserDialog_GeneratedInjector) generatedComponent();
            SyncUserDialog dialog = (SyncUserDialog) this;
            injector.injectSyncUserDialog(dialog);
        }
    }
    
    @Override()
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with DefaultViewModelFactories for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
