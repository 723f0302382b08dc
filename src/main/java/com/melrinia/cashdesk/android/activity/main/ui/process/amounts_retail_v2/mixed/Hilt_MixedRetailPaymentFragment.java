/*
 * Hilt base layer for the mixed retail payment fragment, sitting between BaseRetailPaymentFragment
 * and MixedRetailPaymentFragment. It owns a lazily built FragmentComponentManager and a context
 * wrapper bound to that component. On the first attach it casts the generated component to
 * MixedRetailPaymentFragment_GeneratedInjector and injects the concrete fragment. getContext and
 * onGetLayoutInflater hand out the wrapper instead of the raw host context, and view model
 * creation is routed through Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base.BaseRetailPaymentFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_MixedRetailPaymentFragment<VB extends ViewBinding> extends BaseRetailPaymentFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Built once by initContextWrapper and then reused, so every getContext call after attach
     * returns this same wrapper.
     */
    public ContextWrapper contextWrapper;
    /**
     * Takes the FragmentGetContextFix flag value; when true, getContext keeps returning the
     * wrapper even after super.getContext() has gone back to null on detach.
     */
    public boolean contextWrapperInitialized;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injector runs, so a second onAttach call, or a nested one, skips injection.
     */
    public boolean injected = false;

    public Hilt_MixedRetailPaymentFragment(@NonNull Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super(inflate);
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read avoids the lock once the manager exists, and
        // the second check under componentLock keeps racing callers from building two managers.
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Before attach, or after detach when the fix is enabled, super.getContext() is null and
        // the flag is false, so callers see null rather than a stale wrapper.
        if(super.getContext() == null && !this.contextWrapperInitialized) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    public final void initContextWrapper() {
        // The null check keeps the first wrapper for the life of the instance; later calls do not
        // rebuild it.
        if(this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            this.contextWrapperInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // When the host has an activity, androidx Fragment.onAttach(Context) calls
        // onAttach(Activity), so this block can already have run by the time control returns here;
        // the flag limits injection to one run.
        if(!this.injected) {
            this.injected = true;
            MixedRetailPaymentFragment_GeneratedInjector injector = (MixedRetailPaymentFragment_GeneratedInjector)this.generatedComponent();
            MixedRetailPaymentFragment fragment = (MixedRetailPaymentFragment)this;
            injector.injectMixedRetailPaymentFragment((MixedRetailPaymentFragment) this);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper of its own context, so views inflated through it
        // resolve this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails with the message when a wrapper already exists whose activity differs from the new
        // host, which happens if the same instance is attached to a second activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if(!this.injected) {
            this.injected = true;
            MixedRetailPaymentFragment_GeneratedInjector injector = (MixedRetailPaymentFragment_GeneratedInjector)this.generatedComponent();
            MixedRetailPaymentFragment fragment = (MixedRetailPaymentFragment)this;
            injector.injectMixedRetailPaymentFragment((MixedRetailPaymentFragment) this);
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate that Hilt's fragment factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
