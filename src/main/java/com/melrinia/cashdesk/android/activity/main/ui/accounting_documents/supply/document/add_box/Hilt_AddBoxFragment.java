/*
 * Gives a BaseFragment subclass Hilt injection: componentManager() lazily builds one
 * FragmentComponentManager per instance, getContext() and onGetLayoutInflater() hand out contexts
 * wrapped around it, and onAttach injects the concrete AddBoxFragment through
 * AddBoxFragment_GeneratedInjector. Both onAttach overloads share the injected flag and
 * initContextWrapper, so whichever runs first does the work and later calls skip it. The default
 * ViewModel factory is also routed through Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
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

public abstract class Hilt_AddBoxFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Written once under componentManagerLock; volatile lets the unlocked first read in
     * componentManager() see a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_AddBoxFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate, boolean hideSupportBar) {
        super(inflate, hideSupportBar);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer test avoids the lock once the manager exists, and the
        // inner test stops two threads that both saw null from building two managers.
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
    public boolean contextFixApplied;

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so this returns null unless the context fix flag
        // was already set; once it is set, the existing wrapper is returned even when the base
        // context is gone.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        // The wrapper and the fix flag are computed only once, from the context present at the
        // first call, and are reused afterwards.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Setting the flag before injecting keeps the other onAttach overload from injecting
        // again; the cast requires this object to be an AddBoxFragment.
        if (!injected) {
            injected = true;
            ((AddBoxFragment_GeneratedInjector) generatedComponent()).injectAddBoxFragment((AddBoxFragment) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity; attaching to a
        // different activity fails the check here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AddBoxFragment_GeneratedInjector) generatedComponent()).injectAddBoxFragment((AddBoxFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a context that FragmentComponentManager builds for this
        // fragment, so views inflated through it receive that wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the base default factory, which is passed in as
        // the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
