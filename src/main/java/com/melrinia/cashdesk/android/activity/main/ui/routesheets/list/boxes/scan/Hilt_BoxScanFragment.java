/*
 * Hilt base class for the box scan fragment, extending ScanFragment. On attach it builds a Hilt
 * context wrapper, lazily creates a single FragmentComponentManager, and injects itself as
 * BoxScanFragment through the generated injector. The injected flag is shared by the two onAttach
 * overloads and limits injection to one run. getContext, layout inflation and the default
 * view-model factory are all routed through Hilt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan;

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

import com.melrinia.cashdesk.android.base.ScanFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

    public abstract class Hilt_BoxScanFragment extends ScanFragment implements GeneratedComponentManagerHolder {
        /**
         * Created lazily from the base context by ensureContextWrapper and handed out by
         * getContext.
         */
        public ContextWrapper contextWrapper;
        /**
         * Read only inside ensureContextWrapper, so it stays false before the first attach and
         * getContext returns null for a null base context.
         */
        public boolean disableGetContextFix;
        /**
         * Read without the lock in componentManager, so volatile is needed to see the fully
         * constructed manager.
         */
        public volatile FragmentComponentManager componentManager;
        public final Object componentManagerLock = new Object();
        public boolean injected = false;

        @Override
        @Nullable
        public final Context getContext() {
            // With the flag true, a detached fragment returns its existing wrapper instead of
            // null.
            if (super.getContext() == null && !disableGetContextFix) {
                return null;
            }
            ensureContextWrapper();
            return contextWrapper;
        }

        public final void ensureContextWrapper() {
            // Creation happens once. A later base context never replaces the first wrapper.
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
                // The null check is repeated under the lock so that racing threads create just one
                // manager.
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
            // Wraps the inflater's context so that views inflated by this fragment resolve Hilt's
            // context.
            return original
                    .cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
        }

        @Override
        @CallSuper
        public final void onAttach(@NonNull Context context) {
            super.onAttach(context);
            ensureContextWrapper();
            // Both attach overloads may run for the same attach. The flag makes the second one
            // skip injection.
            if (!injected) {
                injected = true;
                BoxScanFragment_GeneratedInjector injector = (BoxScanFragment_GeneratedInjector) generatedComponent();
                // This cast requires the runtime object to be a BoxScanFragment, or it throws
                // ClassCastException.
                BoxScanFragment eScanFragment = (BoxScanFragment) this;
                injector.injectBoxScanFragment(eScanFragment);
            }
        }

        @Override
        @CallSuper
        @MainThread
        public final void onAttach(@NonNull Activity activity) {
            super.onAttach(activity);
            // Fails with IllegalStateException when the fragment is re-attached to an activity
            // other than the one its existing wrapper came from.
            Preconditions.checkState(contextWrapper == null ||
                            FragmentComponentManager.findActivity(contextWrapper) == activity,
                    "onAttach called multiple times with different Context! " +
                            "Hilt Fragments should not be retained.");
            ensureContextWrapper();
            if (!injected) {
                injected = true;
                BoxScanFragment_GeneratedInjector injector = (BoxScanFragment_GeneratedInjector) generatedComponent();
                BoxScanFragment eScanFragment = (BoxScanFragment) this;
                injector.injectBoxScanFragment(eScanFragment);
            }
        }

        @Override
        @NonNull
        public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            // Passes this fragment and the inherited default factory to Hilt's fragment factory.
            return DefaultViewModelFactories.getFragmentFactory(
                    this, super.getDefaultViewModelProviderFactory());
        }
    }
