/*
 * Hilt base for SupplyDocumentFragment. It lazily builds one FragmentComponentManager, wraps the
 * fragment's context so lookups go through Hilt, and injects the fragment the first time either
 * onAttach overload runs. The component manager, context wrapper and injected flag are
 * per-instance state shared by these methods. initContextWrapper relies on super.onAttach having
 * run first so that the base context exists. View models come from Hilt's fragment factory built
 * around the default one.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document;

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

/**
 * Hilt base class that creates the fragment component and injects {@link SupplyDocumentFragment}
 * once it is attached.
 */
public abstract class Hilt_SupplyDocumentFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {

    /**
     * Created once by initContextWrapper from the attached base context and returned by getContext
     * from then on; it is null until the first attach.
     */
    public ContextWrapper contextWrapper;

    /**
     * Set when the wrapper is built; true when the library flag reports the get-context behavior
     * disabled, in which case getContext keeps returning the wrapper after the base context is
     * gone.
     */
    public boolean componentContext;

    /**
     * Makes injection happen once per instance, even if both onAttach overloads run or the
     * fragment attaches again.
     */
    public boolean injected = false;

    public final Object componentManagerLock = new Object();

    /**
     * Marked volatile so the unlocked null check in componentManager() sees a fully constructed
     * manager written by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public Hilt_SupplyDocumentFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> bindingInflater, boolean hideSupportBar) {
        super(bindingInflater, hideSupportBar);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {

        // Double-checked locking so the component manager is created only once.

        if (componentManager == null) {
            synchronized (componentManagerLock) {

                if (componentManager == null) {

                    componentManager = new FragmentComponentManager(this);

                }
            }
        }

        return componentManager;
    }

    public final void initContextWrapper() {

        if (contextWrapper == null) {

            // Reached only when no wrapper exists, so later attaches reuse the first wrapper.
            // super.getContext() is used to bypass this class's own override.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            componentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Returns the Hilt context wrapper; before attach this is null unless the get-context flag is set.
    @Override
    public final Context getContext() {

        // Before the first attach both checks hold and null is returned. After detach with
        // componentContext true, the cached wrapper is returned instead.
        if (super.getContext() == null && !componentContext) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt wrapper so that views inflated by this fragment see the
        // fragment component's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // If a wrapper survives from an earlier attach, it must resolve to this same activity;
        // otherwise the state check fails.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        // The flag is set before injecting, so a second attach through either overload skips
        // injection.
        if (!injected) {
            injected = true;
            ((SupplyDocumentFragment_GeneratedInjector) generatedComponent())
                    .injectSupplyDocumentFragment((SupplyDocumentFragment) this);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SupplyDocumentFragment_GeneratedInjector) generatedComponent())
                    .injectSupplyDocumentFragment((SupplyDocumentFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory in so that Hilt's fragment factory is built around it.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
