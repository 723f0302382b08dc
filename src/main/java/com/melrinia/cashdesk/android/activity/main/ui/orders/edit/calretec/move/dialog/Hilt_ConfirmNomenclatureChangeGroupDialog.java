/*
 * Base DialogFragment that connects ConfirmNomenclatureChangeGroupDialog to Hilt. Attaching builds
 * a context wrapper bound to the dialog once, checks that a reattach keeps the same activity, and
 * injects the dialog once through a component from a lazily created FragmentComponentManager.
 * getContext and the layout inflater return that wrapper, and ViewModel creation goes through
 * Hilt's default factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ConfirmNomenclatureChangeGroupDialog extends DialogFragment
        implements GeneratedComponentManagerHolder {

    /**
     * Built on first use by componentManager(). Being volatile lets the unlocked null check there
     * see a manager fully constructed by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();
    /**
     * Marks injection as done. Both onAttach overloads test it, so the dialog is injected exactly
     * once across repeated attaches.
     */
    public boolean injected = false;

    public ContextWrapper contextWrapper;
    /**
     * Read by getContext: while true, a dialog with no host context still gets the wrapper instead
     * of null.
     */
    public boolean contextFixEnabled;

    public Hilt_ConfirmNomenclatureChangeGroupDialog() {
    }

    public Hilt_ConfirmNomenclatureChangeGroupDialog(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Return null based on Fragment.getContext() when detached.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        // Getting here means a host context exists or the flag is set. The wrapper is then created
        // on demand and returned.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Swaps the inflater's context for a Hilt wrapper, so views inflated for the dialog reach
        // its component through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Creates the Hilt context wrapper around the fragment's context once.
     */
    public final void initContextWrapper() {
        // Guard keeps the wrapper and the flag fixed after first creation, even if the host
        // context later changes.
        if (contextWrapper == null) {
            //noinspection deprecation
            Context context = super.getContext();
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(context, this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Captures the wrapper before initContextWrapper, so a first attach sees null and passes.
        // A later attach must come from the activity the wrapper already belongs to.
        ContextWrapper contextWrapper = this.contextWrapper;

        // A fragment attached again must stay with the same activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        if (!injected) {
            // The flag is set before the injector runs, so no other attach path injects the dialog
            // again.
            injected = true;
            ConfirmNomenclatureChangeGroupDialog_GeneratedInjector injector =
                    (ConfirmNomenclatureChangeGroupDialog_GeneratedInjector) generatedComponent();
            ConfirmNomenclatureChangeGroupDialog dialog = (ConfirmNomenclatureChangeGroupDialog) this;
            injector.injectConfirmNomenclatureChangeGroupDialog(dialog);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // When the host is an activity, super.onAttach(context) calls the onAttach(Activity)
        // override above, which injects first. Here injected is then already true and the block is
        // skipped.
        if (!injected) {
            injected = true;
            ConfirmNomenclatureChangeGroupDialog_GeneratedInjector injector =
                    (ConfirmNomenclatureChangeGroupDialog_GeneratedInjector) generatedComponent();
            ConfirmNomenclatureChangeGroupDialog dialog = (ConfirmNomenclatureChangeGroupDialog) this;
            injector.injectConfirmNomenclatureChangeGroupDialog(dialog);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the stock factory to Hilt and uses the returned factory as the dialog's default
        // for ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check avoids locking once the manager exists. The second, under the lock,
        // stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
