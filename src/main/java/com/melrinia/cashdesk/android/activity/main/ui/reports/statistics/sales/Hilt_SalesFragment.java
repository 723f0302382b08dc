/*
 * Connects SalesFragment to Hilt. On attach it wraps the framework context, lazily builds a
 * fragment component, and injects the concrete SalesFragment once. Both onAttach overloads run
 * ensureContextWrapper first; then, if the injected flag is still false, they set it and call the
 * injector obtained by casting generatedComponent. From then on, getContext returns the wrapper,
 * inflaters are cloned around a Hilt-aware wrapper, and the default ViewModel factory goes through
 * Hilt. componentManager is the only state guarded by a lock.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SalesFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Cached context wrapper, built at most once by ensureContextWrapper and then returned by
     * getContext.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile, so threads reading it outside componentLock see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean hasContextFix;
    /**
     * One flag shared by both onAttach overloads, so injection happens once per instance.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    /**
     * The flag is read from the framework context when the wrapper is built and is not updated
     * later.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The lock is taken only while the manager is still null, and the second check inside it
        // prevents a duplicate.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when the framework context is gone and the flag is false. Otherwise it
        // returns the cached wrapper, building it now if needed.
        if (super.getContext() == null && !this.hasContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Makes a new wrapper on every call, around the inflater the superclass produced.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity than the one the existing wrapper
        // belongs to. The first attach passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so an attach that re-enters during injection does not
        // inject a second time.
        this.injected = true;
        ((SalesFragment_GeneratedInjector) generatedComponent()).injectSalesFragment((SalesFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload has no activity check; it only ensures the wrapper and then injects once.
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SalesFragment_GeneratedInjector) generatedComponent()).injectSalesFragment((SalesFragment) this);
    }
}
