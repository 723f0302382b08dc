/*
 * Hilt base class for the delete-confirmation dialog. It swaps the fragment context for a Hilt
 * context wrapper and lazily builds one FragmentComponentManager per instance. It injects the
 * concrete ConfirmDeleteDialog on its first attach. Both onAttach overloads call
 * ensureContextWrapper before the component is fetched, and they share the injected flag so
 * injection runs once.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.delete;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.models.BaseDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

    public abstract class Hilt_ConfirmDeleteDialog extends BaseDialog implements GeneratedComponentManagerHolder {
        /**
         * Built once by ensureContextWrapper from the base context, and returned by getContext in
         * place of the raw context.
         */
        public ContextWrapper contextWrapper;
        /**
         * Stays false until ensureContextWrapper reads it, so before the first attach getContext
         * returns null whenever the base context is null.
         */
        public boolean disableGetContextFix;
        /**
         * Volatile so that the double-checked creation in componentManager publishes a fully built
         * manager to other threads.
         */
        public volatile FragmentComponentManager componentManager;
        public final Object componentManagerLock = new Object();
        public boolean injected = false;

        @Override
        @Nullable
        public final Context getContext() {
            // When the flag is true, a detached dialog falls through and returns the wrapper built
            // during its earlier attach instead of null.
            if (super.getContext() == null && !disableGetContextFix) {
                return null;
            }
            ensureContextWrapper();
            return contextWrapper;
        }

        public final void ensureContextWrapper() {
            // Only the first call made while the wrapper is null creates it. Later calls keep that
            // wrapper even if the base context has changed.
            if (contextWrapper == null) {
                contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
                // Re-checks under the lock so that two threads that both saw null cannot create
                // two managers.
                synchronized (componentManagerLock) {
                    if (componentManager == null) {
                        componentManager = new FragmentComponentManager(this);
                    }
                }
            }
            return componentManager;
        }

        @NonNull
        @Override
        public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
            LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
            // Clones the inflater into a Hilt context wrapper so that inflated views get the
            // dialog's Hilt context.
            return original
                    .cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
        }

        @Override
        @CallSuper
        public final void onAttach(@NonNull Context context) {
            super.onAttach(context);
            ensureContextWrapper();
            // The Context and Activity overloads can both run for one attach. Without this flag
            // the dialog would be injected twice.
            if (!injected) {
                injected = true;
                // This cast succeeds only when the instance is a ConfirmDeleteDialog, the only
                // type the injector method accepts.
                ConfirmDeleteDialog_GeneratedInjector injector = (ConfirmDeleteDialog_GeneratedInjector) generatedComponent();
                ConfirmDeleteDialog eConfirmDeleteDialog = (ConfirmDeleteDialog) this;
                injector.injectConfirmDeleteDialog(eConfirmDeleteDialog);
            }
        }

        @Override
        @CallSuper
        @MainThread
        public final void onAttach(@NonNull Activity activity) {
            super.onAttach(activity);
            // Throws IllegalStateException if a wrapper from an earlier attach belongs to a
            // different activity than the one now attaching.
            Preconditions.checkState(contextWrapper == null ||
                            FragmentComponentManager.findActivity(contextWrapper) == activity,
                    "onAttach called multiple times with different Context! " +
                            "Hilt Fragments should not be retained.");
            ensureContextWrapper();
            if (!injected) {
                injected = true;
                ConfirmDeleteDialog_GeneratedInjector injector = (ConfirmDeleteDialog_GeneratedInjector) generatedComponent();
                ConfirmDeleteDialog eConfirmDeleteDialog = (ConfirmDeleteDialog) this;
                injector.injectConfirmDeleteDialog(eConfirmDeleteDialog);
            }
        }

        @Override
        @NonNull
        public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            // Hilt's fragment factory receives this dialog together with the inherited default
            // factory.
            return DefaultViewModelFactories.getFragmentFactory(
                    this, super.getDefaultViewModelProviderFactory());
        }
    }
