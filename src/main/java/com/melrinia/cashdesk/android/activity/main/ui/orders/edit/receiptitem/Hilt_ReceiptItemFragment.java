/*
 * Ties dependency injection into the receipt-item fragment's lifecycle. On attach it wraps the
 * host context in a Hilt-aware wrapper, lazily builds a component manager, and on the first attach
 * has the generated component inject the concrete ReceiptItemFragment. getContext and
 * onGetLayoutInflater then hand out wrapped contexts, so lookups and inflated views see the
 * fragment's component, and the default ViewModel factory is replaced by Hilt's. The wrapper is
 * created once and kept, and the injected flag limits injection to one run per instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem;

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

public abstract class Hilt_ReceiptItemFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean needsContextFix;
    /**
     * Volatile so that the unlocked null check in componentManager() sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injector runs, so a second onAttach call, through either overload, never
     * injects again.
     */
    public boolean injected = false;

    public Hilt_ReceiptItemFragment() {
        super();
    }

    public Hilt_ReceiptItemFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper only on the first call and then reuses it; it is called after
     * super.onAttach, so the host context it wraps is the attached one, and needsContextFix is
     * read from that same context.
     */
    public final void inject() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check avoids taking the lock once the manager exists,
        // and the inner check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override public final Context getContext() {
        // When the fragment is detached, null is returned unless the context-fix flag is disabled,
        // in which case the retained wrapper is still handed out.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        inject();
        return contextWrapper;
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is read before inject() runs, so on the first attach it is null and the
        // check below passes; on a later attach it must belong to the same activity.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // The generated component is cast to the injector interface, and this to the concrete
        // subclass, before the members are injected.
        if (!injected) {
            injected = true;
            ReceiptItemFragment_GeneratedInjector injector = (ReceiptItemFragment_GeneratedInjector) generatedComponent();
            // Fails early if this base class is used by anything other than ReceiptItemFragment
            ReceiptItemFragment fragment = (ReceiptItemFragment) this;
            injector.injectReceiptItemFragment(fragment);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same sequence as the Activity overload, but with no check that the context stays the
        // same across attaches.
        inject();
        if (!injected) {
            injected = true;
            ReceiptItemFragment_GeneratedInjector injector = (ReceiptItemFragment_GeneratedInjector) generatedComponent();
            // Fails early if this base class is used by anything other than ReceiptItemFragment
            ReceiptItemFragment fragment = (ReceiptItemFragment) this;
            injector.injectReceiptItemFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper around it so that views inflated for this fragment
        // resolve the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Wraps the default factory so that view models created for this fragment can come from
        // Hilt while others fall back to it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
