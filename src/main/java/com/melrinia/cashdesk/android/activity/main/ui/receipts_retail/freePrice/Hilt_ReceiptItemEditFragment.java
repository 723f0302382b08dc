/*
 * Base class that gives ReceiptItemEditFragment Hilt field injection on top of BaseFragment's view
 * binding setup; onAttach casts this object to that type. The first attach wraps the host context
 * for the fragment's lazily built component, then injects once through
 * ReceiptItemEditFragment_GeneratedInjector. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory hand out the wrapped context, a wrapped inflater and Hilt's
 * view model factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice;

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

public abstract class Hilt_ReceiptItemEditFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Filled on the first ensureContextWrapper call and never replaced, so it always wraps the
     * first attached context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Caches the result of isFragmentGetContextFixDisabled for the first context; when it is true,
     * getContext returns the cached wrapper even once super.getContext() is null again.
     */
    public boolean contextFixApplied;
    /**
     * volatile lets the unlocked null check in componentManager see a manager assigned under the
     * lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Turned on before the injector call, so a second onAttach during the same attach does not
     * inject again.
     */
    public boolean injected = false;

    /**
     * Passes the binding inflate function and the hideSupportBar flag unchanged to BaseFragment.
     */
    public Hilt_ReceiptItemEditFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate, boolean hideSupportBar) {
        super(inflate, hideSupportBar);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check skips locking once the manager exists; the inner check under the lock
        // keeps concurrent first calls from building two managers.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while the fragment is unattached and no flag has been cached, instead of
        // wrapping a null context.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Both fields are written together on the first call only; later calls return at once.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        // Calling super first means super.getContext() is the new host context by the time
        // ensureContextWrapper reads it.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Fails with ClassCastException unless the component implements
            // ReceiptItemEditFragment_GeneratedInjector and this object is a
            // ReceiptItemEditFragment.
            ReceiptItemEditFragment_GeneratedInjector injector = (ReceiptItemEditFragment_GeneratedInjector) generatedComponent();
            ReceiptItemEditFragment fragment = (ReceiptItemEditFragment) this;
            injector.injectReceiptItemEditFragment(fragment);
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // With a wrapper already built, its activity must be the one now attaching; a different
        // activity fails the state check with the shown message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ReceiptItemEditFragment_GeneratedInjector injector = (ReceiptItemEditFragment_GeneratedInjector) generatedComponent();
            ReceiptItemEditFragment fragment = (ReceiptItemEditFragment) this;
            injector.injectReceiptItemEditFragment(fragment);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new component-aware wrapper is built on each call, and the inflater is cloned onto it,
        // so inflated views can reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory in Hilt's fragment factory, which receives it as
        // its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
