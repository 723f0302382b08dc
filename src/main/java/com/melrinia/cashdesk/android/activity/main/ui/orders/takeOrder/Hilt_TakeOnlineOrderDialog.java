/*
 * Adds Hilt dependency injection to the take-online-order dialog, on top of BaseDialog. A lazily
 * built component manager is shared by generatedComponent and by both onAttach overloads.
 * Attaching first ensures a context wrapper and then injects the concrete TakeOnlineOrderDialog
 * through its injector interface, at most once per instance. getContext and onGetLayoutInflater
 * return wrapped contexts, and view models come from Hilt's fragment factory. The wrapper and the
 * injected flag are never cleared here, so they last as long as the instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.takeOrder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.models.BaseDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TakeOnlineOrderDialog extends BaseDialog implements GeneratedComponentManagerHolder {
    /**
     * Taken from the library flag when the wrapper is built. When true, getContext keeps returning
     * the wrapper even after the superclass context is null.
     */
    public boolean contextFix;

    /**
     * Volatile so that the unlocked first read in componentManager sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Ensures injection runs once even if both onAttach overloads execute or the dialog is
     * attached again.
     */
    public boolean injected = false;

    /**
     * Created on first attach and kept afterwards. onAttach(Activity) checks that its activity
     * matches any later host.
     */
    public ContextWrapper contextWrapper;

    public final void ensureContextWrapper() {
        // Builds the wrapper from the superclass context only the first time. It relies on
        // super.onAttach having run, and later calls are no-ops.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The lock is entered only while the manager is null, and the
        // inner check keeps two threads from each creating one.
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
        // Returns null, not the wrapper, when the superclass has no context and the flag is false.
        if (super.getContext() == null && !this.contextFix)
            return null;
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Casting the component to the injector interface throws ClassCastException if the
            // component does not implement it.
            TakeOnlineOrderDialog_GeneratedInjector injector = (TakeOnlineOrderDialog_GeneratedInjector) generatedComponent();
            // Fails fast if this instance is not the expected subclass.
            TakeOnlineOrderDialog dialog = (TakeOnlineOrderDialog) this;
            injector.injectTakeOnlineOrderDialog(dialog);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context together with this dialog, so views inflated through the
        // clone see the wrapped context.
        return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Runs before ensureContextWrapper. A null wrapper passes on first attach. Later, the
        // wrapper's activity must be the one passed in, or checkState throws with this message.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TakeOnlineOrderDialog_GeneratedInjector injector = (TakeOnlineOrderDialog_GeneratedInjector) generatedComponent();
            // Fails fast if this instance is not the expected subclass.
            TakeOnlineOrderDialog dialog = (TakeOnlineOrderDialog) this;
            injector.injectTakeOnlineOrderDialog(dialog);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the superclass factory as the fallback inside Hilt's fragment view model factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
