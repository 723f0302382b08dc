/*
 * Abstract base that connects RecipeEnterFragment to Hilt. It builds one FragmentComponentManager
 * when first needed, wraps the base context in a wrapper tied to that component, and injects the
 * subclass on first attach. getContext, the layout inflater and the default ViewModel factory all
 * go through the wrapper or the component, so the subclass gets Hilt-aware lookups without code of
 * its own.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe;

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

public abstract class Hilt_RecipeEnterFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Written once under componentLock; it is volatile so a reader that sees it non-null also sees
     * the finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_RecipeEnterFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater,
            boolean flag) {
        super(bindingInflater, flag);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists; the inner check stops two
        // racing threads from each building one.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    public ContextWrapper contextWrapper;
    /**
     * Computed together with contextWrapper; when true, getContext keeps returning the existing
     * wrapper after the base context has gone null.
     */
    public boolean needsContextFix;

    @Override
    public final Context getContext() {
        // With the flag false, a detached fragment reports null, as a plain Fragment does.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(
                savedInstanceState);
        // Inflating through a clone bound to the wrapper gives inflated views a context tied to
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both overloads may run for one attach, and the flag is never cleared, so the injector
        // runs once per instance; the cast requires this to be a RecipeEnterFragment.
        if (!injected) {
            injected = true;
            RecipeEnterFragment_GeneratedInjector injector = (RecipeEnterFragment_GeneratedInjector) this.generatedComponent();
            RecipeEnterFragment fragment = (RecipeEnterFragment) this;
            injector.injectRecipeEnterFragment(fragment);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper from an earlier attach belongs to a different activity, meaning
        // this instance is being attached to a second host.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            RecipeEnterFragment_GeneratedInjector injector = (RecipeEnterFragment_GeneratedInjector) this.generatedComponent();
            RecipeEnterFragment fragment = (RecipeEnterFragment) this;
            injector.injectRecipeEnterFragment(fragment);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
