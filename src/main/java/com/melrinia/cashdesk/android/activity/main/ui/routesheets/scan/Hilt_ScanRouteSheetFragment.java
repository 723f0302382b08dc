/*
 * Base class that connects the route-sheet scan fragment to Hilt's fragment component. On attach
 * it wraps the base context once and then injects the fragment through its injector interface,
 * guarded by a flag. getContext returns that wrapper, inflated views are built with the fragment's
 * component, and view models come from Hilt's factory wrapped around the inherited one.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.scan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.base.ScanFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ScanRouteSheetFragment extends ScanFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that threads reading the field outside the lock see a manager that was written
     * inside it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Makes injection run once, even though both onAttach overloads can run for a single attach.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock so that two threads which both saw null build only
                // one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * While true, getContext keeps returning the wrapper after the base context has become null.
     */
    public boolean needsContextFix;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper, so later attaches reuse the one made from the
        // first context.
        if (contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        // The base context must be set before the wrapper is built from it.
        super.onAttach(context);
        initContextWrapper();
        // The cast below requires this object to be a ScanRouteSheetFragment.
        if (!injected) {
            injected = true;
            ((ScanRouteSheetFragment_GeneratedInjector) this.generatedComponent()).injectScanRouteSheetFragment((ScanRouteSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a context tied to this fragment's component, so inflated views can
        // reach it.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to a different activity fails here, because the kept wrapper still points at
        // the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ScanRouteSheetFragment_GeneratedInjector) this.generatedComponent()).injectScanRouteSheetFragment((ScanRouteSheetFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
