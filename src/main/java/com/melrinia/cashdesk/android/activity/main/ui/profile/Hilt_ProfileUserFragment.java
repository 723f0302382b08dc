package com.melrinia.cashdesk.android.activity.main.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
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

/**
 * Base for ProfileUserFragment that owns its Hilt component and injects it the first time the
 * fragment is attached.
 */
public abstract class Hilt_ProfileUserFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean contextWrapperInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ProfileUserFragment() {
    }

    /**
     * Fragment inflates the given layout resource as this fragment's view.
     */
    public Hilt_ProfileUserFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The wrapper is created once and kept. onAttach(Activity) compares against this first
     * context.
     */
    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextWrapperInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field. It makes sure only one manager is ever
        // created, even when threads race.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    @Nullable
    public final Context getContext() {
        // Gives null when detached, unless the flag from ensureContextWrapper is true. Then the
        // wrapper made earlier is returned.
        if (super.getContext() == null && !this.contextWrapperInjected) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.componentContext;
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // The injected flag makes sure injection happens only once, although both onAttach
        // overloads may run.
        if (!this.injected) {
            this.injected = true;
            ProfileUserFragment_GeneratedInjector injector = (ProfileUserFragment_GeneratedInjector) this.generatedComponent();
            ProfileUserFragment fragment = (ProfileUserFragment) this;
            injector.injectProfileUserFragment(fragment);
        }

    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives views a context tied to this fragment, so they can reach its
        // component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects re-attaching this instance to an Activity other than the one it first saw.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ProfileUserFragment_GeneratedInjector injector = (ProfileUserFragment_GeneratedInjector) this.generatedComponent();
            ProfileUserFragment fragment = (ProfileUserFragment) this;
            injector.injectProfileUserFragment(fragment);
        }

    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped by Hilt, so view models for this fragment are resolved
        // through it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
