/*
 * Hilt base layer for the fiscalization fragment, sitting between BaseFragment and
 * FiscalizationFragment. It passes the inflate function and the menu flag through to BaseFragment,
 * builds a FragmentComponentManager on demand, and wraps the host context so the fragment's
 * component can be reached from it. The first attach casts the generated component to
 * FiscalizationFragment_GeneratedInjector and injects the concrete fragment. Inflation and view
 * model creation also go through Hilt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm;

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

import com.melrinia.cashdesk.android.models.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_FiscalizationFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Built on the first initContextWrapper call and kept, so getContext returns one wrapper for
     * the life of the instance.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the FragmentGetContextFix flag; when true, getContext still returns the wrapper after
     * detach clears super.getContext().
     */
    public boolean contextWrapperInitialized;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before the injector is called, so an onAttach that runs again, or inside another
     * onAttach, does not inject twice.
     */
    public boolean injected = false;

    public Hilt_FiscalizationFragment(@NonNull Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate, boolean menuVisible) {
        super(inflate, menuVisible);
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile field lets the common path skip the lock; the repeated check inside
        // componentLock stops two threads from each building a manager.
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
        // With no host context and the flag false, null is returned, which matches a plain
        // fragment before attach.
        if(super.getContext() == null && !this.contextWrapperInitialized) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    public final void initContextWrapper() {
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
        // androidx Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
        // activity, so injection may already have run in that overload by the time this check is
        // reached.
        if(!this.injected) {
            this.injected = true;
            ((FiscalizationFragment_GeneratedInjector)this.generatedComponent()).injectFiscalizationFragment((FiscalizationFragment)this);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper of its own context, so views inflated from it can
        // reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails with the message when an existing wrapper points at a different activity from the
        // one now attaching, which happens when the same instance is reattached to another host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if(!this.injected) {
            this.injected = true;
            ((FiscalizationFragment_GeneratedInjector)this.generatedComponent()).injectFiscalizationFragment((FiscalizationFragment)this);
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate inside Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
