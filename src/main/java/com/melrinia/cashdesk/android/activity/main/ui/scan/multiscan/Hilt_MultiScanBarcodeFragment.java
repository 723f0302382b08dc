/*
 * Connects MultiScanBarcodeFragment, a ScanFragment, to Hilt's fragment component. The first
 * onAttach wraps the base context, builds a FragmentComponentManager on demand, casts its
 * component to MultiScanBarcodeFragment_GeneratedInjector and injects the fragment. Later attaches
 * reuse the same wrapper and manager. getContext, the layout inflater and the default ViewModel
 * factory all return Hilt-aware objects tied to that component.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan;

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

public abstract class Hilt_MultiScanBarcodeFragment extends ScanFragment implements GeneratedComponentManagerHolder {
    /**
     * Kept across detach; both getContext and the activity check in onAttach(Activity) read it.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Taken from FragmentGetContextFix on first init; true makes getContext return the cached
     * wrapper even after the base context turns null.
     */
    public boolean contextFixNeeded;
    /**
     * Shared by both onAttach overloads and set before injecting, so one attach never injects
     * twice.
     */
    public boolean injected = false;

    public Hilt_MultiScanBarcodeFragment() {
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFixNeeded) {
            return null;
        }
        this.initContext();
        return this.componentContext;
    }

    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            // The cast holds because the injector interface is installed in FragmentComponent; the
            // downcast of this requires the concrete class to be MultiScanBarcodeFragment.
            MultiScanBarcodeFragment_GeneratedInjector injector = (MultiScanBarcodeFragment_GeneratedInjector)this.generatedComponent();
            MultiScanBarcodeFragment fragment = (MultiScanBarcodeFragment) Hilt_MultiScanBarcodeFragment.this;
            injector.injectMultiScanBarcodeFragment(fragment);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the returned inflater get a context that wraps this fragment,
        // through which Hilt reaches the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails with IllegalStateException if a previous attach wrapped another activity; the
        // first attach passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            MultiScanBarcodeFragment_GeneratedInjector injector = (MultiScanBarcodeFragment_GeneratedInjector)this.generatedComponent();
            MultiScanBarcodeFragment fragment = (MultiScanBarcodeFragment) Hilt_MultiScanBarcodeFragment.this;
            injector.injectMultiScanBarcodeFragment(fragment);
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes ViewModel creation through Hilt and uses the superclass factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Unlocked read first; the second null check under the lock, together with the volatile
        // field, keeps the manager to one per fragment.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }
}
