/*
 * Wires the printers fragment into Hilt injection. On attach it wraps the host context, lazily
 * creates a FragmentComponentManager, casts that manager's component to
 * PrintersFragment_GeneratedInjector and injects the fragment, with a flag so injection happens
 * only once. getContext, the layout inflater and the default view model factory all go through
 * Hilt helpers, so the subclass sees the wrapped context. onAttach(Activity) rejects a later
 * attach to a different activity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.printers;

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

public abstract class Hilt_PrintersFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    // True when the getContext() fix is disabled, so the wrapper is returned even without a host context.
    public boolean contextFixed;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Shared by both onAttach overloads, so whichever runs first injects and the other skips,
     * giving at most one injection per instance.
     */
    public boolean injected = false;

    public Hilt_PrintersFragment() {
    }

    public Hilt_PrintersFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check avoids taking the lock once the manager exists; the inner check under
        // the lock stops two racing threads from each building a manager, and the volatile field
        // publishes the finished object.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void createContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Set only here, right after the wrapper, so contextFixed being true implies
            // contextWrapper is already non-null.
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix enabled this returns null as a plain Fragment would;
        // with the fix disabled it falls through and returns the wrapper kept from the earlier
        // attach.
        if (super.getContext() == null && !this.contextFixed)
            return null;
        createContextWrapper();
        return this.contextWrapper;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // Must run first so super.getContext() returns the host context when createContextWrapper
        // builds the wrapper.
        super.onAttach(context);
        createContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PrintersFragment_GeneratedInjector printersFragment_generatedInjector = (PrintersFragment_GeneratedInjector)generatedComponent();
            PrintersFragment printersFragment = (PrintersFragment)this;
            printersFragment_generatedInjector.injectPrintersFragment((PrintersFragment) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity or checkState
        // fails; on the first attach the wrapper is still null, so the check passes.
        Preconditions.checkState((fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PrintersFragment_GeneratedInjector printersFragment_generatedInjector = (PrintersFragment_GeneratedInjector)generatedComponent();
            PrintersFragment printersFragment = (PrintersFragment)this;
            printersFragment_generatedInjector.injectPrintersFragment((PrintersFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater1 = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper built around it makes views inflated for this
        // fragment see a Hilt-aware context instead of the bare host context.
        LayoutInflater layoutInflater2 = layoutInflater1.cloneInContext((Context)FragmentComponentManager.createContextWrapper(layoutInflater1, this));
        return layoutInflater2;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
