/*
 * Adds Hilt injection to AboutFragment on top of BaseFragment's view binding. On attach, it wraps
 * the host context in a ContextWrapper built by FragmentComponentManager, casts the lazily built
 * manager's component to AboutFragment_GeneratedInjector and injects the fragment once. getContext
 * and onGetLayoutInflater hand out wrapped contexts instead of the raw one, and the default
 * view-model factory is wrapped so Hilt can build view models.
 */
package com.melrinia.cashdesk.android.activity.main.ui.about;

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

public abstract class Hilt_AboutFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Built once in initializeComponentContext and then reused; onAttach checks that any later
     * attach is to the same activity.
     */
    public ContextWrapper contextWrapper;

    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled, read when the wrapper is built;
     * when true, getContext keeps returning the wrapper after the fragment's own context is gone.
     */
    public boolean contextFixApplied = false;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_AboutFragment(@NonNull()
    Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater,
        boolean attachToRoot) {
        super(bindingInflater, attachToRoot);
    }

    @Override()
    @Nullable()
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; with contextFixApplied false this
        // returns null, while with it true the existing wrapper is returned.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override()
    @NonNull()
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

    @Override()
    @NonNull()
    public final LayoutInflater onGetLayoutInflater(@Nullable()
    Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper of its own context, so layouts inflated for this
        // fragment carry the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,this));
    }

    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper()
    @MainThread()
    @Override()
    public final void onAttach(@NonNull()
    Activity activity) {
        super.onAttach(activity);
        // Rejects reattaching to a different activity, since the cached wrapper was built for the
        // first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @CallSuper()
    @Override()
    public final void onAttach(@NonNull()
    Context context) {
        // Both onAttach overloads end in initializeComponentContext and inject; the injected flag
        // stops a second pass from injecting again.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override()
    @NonNull()
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    /**
     * Casts the component to AboutFragment_GeneratedInjector and this to AboutFragment; an
     * instance of another subclass would throw ClassCastException.
     */
    private void inject() {
        if (!injected) {
            injected = true;
            AboutFragment_GeneratedInjector injector = (AboutFragment_GeneratedInjector) generatedComponent();
            AboutFragment fragment = (AboutFragment) this;
            injector.injectAboutFragment(fragment);
        }
    }
}
