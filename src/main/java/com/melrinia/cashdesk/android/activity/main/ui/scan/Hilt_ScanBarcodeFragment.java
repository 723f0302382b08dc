/*
 * Base class that connects the barcode scan fragment to Hilt's fragment component. On attach it
 * wraps the base context once and then injects the fragment through its injector interface,
 * guarded by a flag. getContext returns that wrapper, inflated views are built with the fragment's
 * component, and view models come from Hilt's factory wrapped around the inherited one.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan;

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

public abstract class Hilt_ScanBarcodeFragment extends ScanFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager written under the lock is visible to threads that read it without
     * locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Keeps injection to a single run, even when both onAttach overloads run for one attach.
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
                // The second null test, made inside the lock, stops two racing threads from each
                // building a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * When true, getContext keeps handing out the wrapper after the base context has become null.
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
        // Built on the first call only; later attaches reuse this wrapper.
        if (contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        // The base context has to exist before the wrapper is made from it.
        super.onAttach(context);
        initContextWrapper();
        // The cast below requires this object to be a ScanBarcodeFragment.
        if (!injected) {
            injected = true;
            ((ScanBarcodeFragment_GeneratedInjector) this.generatedComponent()).injectScanBarcodeFragment((ScanBarcodeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a context linked to this fragment's component, so inflated
        // views can reach it.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity fails, since the stored wrapper still refers to
        // the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ScanBarcodeFragment_GeneratedInjector) this.generatedComponent()).injectScanBarcodeFragment((ScanBarcodeFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
