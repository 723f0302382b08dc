/*
 * Attaches a Hilt fragment component to the weight screen's fragment and injects its
 * WeightFragment subclass. Either onAttach overload wraps the host context once into
 * componentContext, then inject runs once through the component's WeightFragment_GeneratedInjector
 * entry point. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all route
 * through that component, and the component manager is created lazily under componentLock.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WeightFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Read from the base context when the wrapper is built; when true, getContext keeps returning
     * the cached wrapper after detach instead of null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean injected = false;

    public Hilt_WeightFragment() {
        super();
    }

    public Hilt_WeightFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @Nullable
    public final Context getContext() {
        // After detach super.getContext() is null, so this yields null unless the fix was read as
        // disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Built only once; a later attach keeps the first wrapper, which the activity check in
        // onAttach(Activity) relies on.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            // Set before the injector call, so the two onAttach overloads together inject at most
            // once.
            injected = true;
            ((WeightFragment_GeneratedInjector) generatedComponent()).injectWeightFragment((WeightFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes only when no wrapper exists yet or the wrapper belongs to this same activity, so
        // reattaching to a different activity fails the check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments " + "should not be retained.");
        initializeComponentContext();
        inject();
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapper bound to it instead of the plain
        // inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is passed in as the delegate for the Hilt factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
