package com.melrinia.cashdesk.android.activity.main.ui.process.terminal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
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
 * Base class that ties the fragment to its Hilt component. Its context, layout inflater and
 * default view-model factory are all wrapped, so lookups started from this fragment reach that
 * component.
 */
public abstract class Hilt_CardPaymentFragment extends Fragment implements GeneratedComponentManagerHolder {
    public boolean contextFixed;
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_CardPaymentFragment() {
    }

    public Hilt_CardPaymentFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper only once. Later calls keep the first wrapper, so it stays bound to the
     * host context from the first attach.
     */
    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile field lets this unlocked read skip the lock once the manager is set. The
        // second check inside the lock stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null. Unless the context-fix flag is on, null is
        // returned instead of a wrapper around a null base.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        this.initContext();
        return this.contextWrapper;
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Rejects an attach to a different activity, because the injected members still belong to
        // the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // The flag makes injection run only once, even when both onAttach overloads run.
        if (!this.injected) {
            this.injected = true;
            ((CardPaymentFragment_GeneratedInjector) this.generatedComponent()).injectCardPaymentFragment((CardPaymentFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ((CardPaymentFragment_GeneratedInjector) this.generatedComponent()).injectCardPaymentFragment((CardPaymentFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper so views inflated here can resolve the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
