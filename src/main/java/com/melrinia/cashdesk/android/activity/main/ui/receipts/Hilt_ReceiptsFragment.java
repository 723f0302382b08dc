package com.melrinia.cashdesk.android.activity.main.ui.receipts;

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

/**
 * Base class that ReceiptsFragment extends. It injects the fragment's members from a
 * fragment-scoped component on the first attach.
 */
public abstract class Hilt_ReceiptsFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built lazily under componentManagerLock. It is volatile so the unlocked first check in
     * generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so when both onAttach overloads run for one attach, injection still
     * happens only once per instance.
     */
    public boolean injected = false;

    public Hilt_ReceiptsFragment() {
    }

    public Hilt_ReceiptsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A later attach must come from the same activity as the first, because the wrapper built
        // on the first attach is kept and would point at the old context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ReceiptsFragment_GeneratedInjector injector = (ReceiptsFragment_GeneratedInjector) generatedComponent();
            // Fails fast if this instance is not a ReceiptsFragment.
            ReceiptsFragment fragment = (ReceiptsFragment) this;
            injector.injectReceiptsFragment(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked so concurrent callers share one manager and only the first pays for the
        // lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager;
    }

    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Builds the wrapper only once, from the first base context. Later calls leave it and the flag
     * unchanged.
     */
    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, as a plain fragment would. If the fix flag read on
        // attach is set, it returns the wrapper from the earlier attach instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context that leads back to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ReceiptsFragment_GeneratedInjector injector = (ReceiptsFragment_GeneratedInjector) generatedComponent();
            // Fails fast if this instance is not a ReceiptsFragment.
            ReceiptsFragment fragment = (ReceiptsFragment) this;
            injector.injectReceiptsFragment(fragment);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models bound in Hilt can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
