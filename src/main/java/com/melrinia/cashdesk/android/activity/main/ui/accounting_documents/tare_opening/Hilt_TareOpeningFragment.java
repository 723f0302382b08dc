/*
 * Base class for TareOpeningFragment that hooks it into Hilt. On attach it wraps the host context
 * and then injects the fragment once, through a fragment component manager it creates lazily.
 * getContext and onGetLayoutInflater hand out contexts wrapped for this fragment, and the default
 * ViewModel factory is routed through Hilt. The contextWrapper, injected and componentManager
 * fields are each set once and shared by these methods. Injection happens only when onAttach runs.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening;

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

public abstract class Hilt_TareOpeningFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Null until ensureContextWrapper first runs, then kept for the fragment's life; getContext
     * returns it in place of the host context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Guards injection so it happens at most once, even though each onAttach overload can reach
     * the inject call.
     */
    public boolean injected;
    public final Object componentManagerLock;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager published
     * by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set only inside ensureContextWrapper, together with contextWrapper; getContext reads it to
     * decide what to return once the fragment has no host context.
     */
    public boolean needsContextFix;
    
    public Hilt_TareOpeningFragment() {
        super();
        // The lock must exist before any componentManager call, so each constructor creates it.
        this.componentManagerLock = new Object();
        this.injected = false;
    }
    
    public Hilt_TareOpeningFragment(final int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }
    
    public final void ensureContextWrapper() {
        // Runs its body only once, so later calls, including calls after detach, keep the first
        // wrapper and flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads that both saw null from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
    
    @Override
    public final Context getContext() {
        // With no host context this returns null unless the flag is true; in that case it returns
        // the wrapper from the earlier attach, because the flag is only ever set alongside that
        // wrapper.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }
    
    @CallSuper
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // The flag is set before the call, so a later onAttach skips injection; the cast needs
        // this instance to be a TareOpeningFragment.
        if (!this.injected) {
            this.injected = true;
            ((TareOpeningFragment_GeneratedInjector)this.generatedComponent()).injectTareOpeningFragment((TareOpeningFragment) this);
        }
    }
    
    @MainThread
    @CallSuper
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // The check runs before ensureContextWrapper, so it compares the new activity with the one
        // behind a wrapper from an earlier attach; on a first attach the wrapper is null and the
        // check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TareOpeningFragment_GeneratedInjector)this.generatedComponent()).injectTareOpeningFragment((TareOpeningFragment) this);
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The clone's context is a wrapper built from the inflater for this fragment, so views
        // inflated with it see that wrapper and not the bare host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested without an explicit factory go through Hilt's fragment factory,
        // which is given super's default factory as well.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
