/*
 * Hilt base class for the remove-mark-codes fragment that injects the fragment's fields and hands
 * out component-aware contexts. On the first onAttach call, whichever overload runs, it wraps the
 * host context with FragmentComponentManager. It then casts the lazily created generated component
 * to the injector interface and injects the concrete subclass once. getContext and
 * onGetLayoutInflater return wrapped contexts, and the default ViewModel factory is routed through
 * Hilt's fragment factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.base.SearchableFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RemoveMarkCodesFragment extends SearchableFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once on first attach and returned by getContext in place of the raw host context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set before injecting, so if the other onAttach overload runs for the same attach it does not
     * inject again.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Double-checked in componentManager(): volatile makes the instance written under
     * componentManagerLock visible to threads that read it without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean needsContextFix;

    @Override
    public final Context getContext() {
        // Before attach, or after the host context is gone, this returns null unless
        // needsContextFix is set; in that case the existing wrapper is still returned.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read at the same moment the wrapper is built, so the flag reflects the first
            // attached context.
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            RemoveMarkCodesFragment_GeneratedInjector injector = (RemoveMarkCodesFragment_GeneratedInjector) generatedComponent();
            RemoveMarkCodesFragment fragment = (RemoveMarkCodesFragment) this;
            injector.injectRemoveMarkCodesFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A second attach to a different activity fails here, because the stored wrapper stays
        // bound to the first one.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            RemoveMarkCodesFragment_GeneratedInjector injector = (RemoveMarkCodesFragment_GeneratedInjector) generatedComponent();
            RemoveMarkCodesFragment fragment = (RemoveMarkCodesFragment) this;
            injector.injectRemoveMarkCodesFragment(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
