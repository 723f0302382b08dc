/*
 * Sits between PromotionPictureFragment and the AndroidX Fragment so that Hilt injects the
 * fragment when it is attached and serves a component-aware context. On attach,
 * ensureContextWrapper wraps the host context once. The component from componentManager() is then
 * cast to PromotionPictureFragment_GeneratedInjector and used to inject this instance, and the
 * injected flag stops a second run. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory route the context, inflater and view model factory through
 * that component.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PromotionPictureFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * The wrapped host context. ensureContextWrapper builds it once, and getContext hands it out
     * for the rest of the fragment's life.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the FragmentGetContextFix flag read when the wrapper was built. When it is true,
     * getContext keeps returning the wrapper even after the host context is gone.
     */
    public boolean contextWrapperInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_PromotionPictureFragment() {
    }

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextWrapperInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field and the lock object ensure only one
        // FragmentComponentManager is created if two threads race here. Once the field is set, the
        // unlocked first read skips the lock.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    @Nullable
    public final Context getContext() {
        // Returns null only when the fragment has no host context and the flag is false. Otherwise
        // the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextWrapperInjected) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.componentContext;
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // super.onAttach(context) can already run the Activity overload, which sets injected
        // first, so the flag keeps injection to a single run. The cast fails if the runtime class
        // is not PromotionPictureFragment.
        if (!this.injected) {
            this.injected = true;
            PromotionPictureFragment_GeneratedInjector injector = (PromotionPictureFragment_GeneratedInjector) this.generatedComponent();
            PromotionPictureFragment fragment = (PromotionPictureFragment) this;
            injector.injectPromotionPictureFragment(fragment);
        }

    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws with this message if a wrapper already exists for a different activity, which
        // means the same fragment instance was re-attached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PromotionPictureFragment_GeneratedInjector injector = (PromotionPictureFragment_GeneratedInjector) this.generatedComponent();
            PromotionPictureFragment fragment = (PromotionPictureFragment) this;
            injector.injectPromotionPictureFragment(fragment);
        }

    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
