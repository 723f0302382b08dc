/*
 * Hilt base for the indicator info dialog: on attach it wraps the host context in a
 * fragment-scoped wrapper, creates its component manager on first use and injects the dialog once.
 * The path runs from onAttach through initializeComponentContext to generatedComponent, which is
 * cast to IndicatorInfoDialog_GeneratedInjector to fill in the IndicatorInfoDialog subclass.
 * getContext and onGetLayoutInflater hand out that wrapper, so lookups from the dialog and its
 * inflated views reach the same component. getDefaultViewModelProviderFactory sends view model
 * creation through Hilt. State shared by these paths is the wrapper, the lazily built manager and
 * the injected flag.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog;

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

public abstract class Hilt_IndicatorInfoDialog extends BaseDialog implements GeneratedComponentManagerHolder {
    /**
     * Created at most once from the base context, and never cleared here, so later attaches reuse
     * it.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in componentManager() sees a fully built manager
     * set by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    /**
     * Set before injecting, so the injector runs at most once per instance even if onAttach is
     * called again.
     */
    public boolean injected = false;

    public Hilt_IndicatorInfoDialog() {
        super();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so a missing host context yields null
        // rather than a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);

        initializeComponentContext();
        if (!injected) {
            injected = true;
            IndicatorInfoDialog_GeneratedInjector injector = (IndicatorInfoDialog_GeneratedInjector) generatedComponent();
            IndicatorInfoDialog dialog = (IndicatorInfoDialog) this;
            injector.injectIndicatorInfoDialog(dialog);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @Override
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException when an earlier attach wrapped a different activity, since
        // the wrapper built then would still point at that activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        if (!injected) {
            injected = true;
            IndicatorInfoDialog_GeneratedInjector injector = (IndicatorInfoDialog_GeneratedInjector) generatedComponent();
            IndicatorInfoDialog dialog = (IndicatorInfoDialog) this;
            injector.injectIndicatorInfoDialog(dialog);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
