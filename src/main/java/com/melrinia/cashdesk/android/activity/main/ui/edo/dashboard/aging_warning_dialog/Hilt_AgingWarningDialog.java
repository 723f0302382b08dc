package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog;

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

/**
 * Sits between BaseDialog and AgingWarningDialog and wires the dialog into Hilt. On attach it
 * builds a context wrapper tied to this fragment and lazily creates a FragmentComponentManager. It
 * then casts the manager's component to AgingWarningDialog_GeneratedInjector and injects the
 * dialog once. getContext and onGetLayoutInflater hand out the wrapper instead of the plain
 * context. The default view-model factory is routed through Hilt.
 */
public abstract class Hilt_AgingWarningDialog extends BaseDialog implements GeneratedComponentManagerHolder {
    /**
     * Created once by initContext and returned by getContext; null until the first attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds isFragmentGetContextFixDisabled's result; when true, getContext keeps returning the
     * wrapper even after super.getContext() turns null.
     */
    public boolean contextFixed;
    /**
     * volatile so the unlocked null check in componentManager sees a fully built manager published
     * by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so whichever runs first injects and the other skips.
     */
    public boolean injected = false;

    public final void initContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both, even
        // if the base context has changed.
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
        if (this.componentManager == null) {
            // Second null check under the lock stops two threads that both passed the first check
            // from each creating a manager.
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperContext = this.contextWrapper;
        // Passes on a first attach (wrapper null) or a reattach to the same activity; a fragment
        // reattached to another activity would keep a wrapper around the old one, so this fails.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // Injection runs only once per fragment instance.
        if (!this.injected) {
            this.injected = true;
            AgingWarningDialog_GeneratedInjector injector = (AgingWarningDialog_GeneratedInjector)this.generatedComponent();
            AgingWarningDialog fragment = (AgingWarningDialog)this;
            injector.injectAgingWarningDialog((AgingWarningDialog) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            AgingWarningDialog_GeneratedInjector injector = (AgingWarningDialog_GeneratedInjector)this.generatedComponent();
            AgingWarningDialog fragment = (AgingWarningDialog)this;
            injector.injectAgingWarningDialog((AgingWarningDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapped context so views inflated for this dialog resolve
        // through the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach super.getContext() is null and contextFixed is still false, so null comes
        // back as for a plain fragment.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        this.initContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can create view models marked in the key map.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
