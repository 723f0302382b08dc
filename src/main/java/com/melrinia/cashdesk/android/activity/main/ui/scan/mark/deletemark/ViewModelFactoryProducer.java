/*
 * Supplies the ViewModelProvider.Factory for the lazy view model. It asks ownerProducer for the
 * owner and uses the owner's default factory when it has one. Otherwise it falls back to the
 * fragment's default factory. With FragmentOwnerProducer the owner is the fragment itself, so both
 * paths end at that fragment's factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark.deletemark;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer extends Lambda implements Function0 {

    public final Function0 ownerProducer;
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Object owner = ownerProducer.invoke();
        HasDefaultViewModelProviderFactory provider =
                owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = null;
        if (provider != null) {
            factory = provider.getDefaultViewModelProviderFactory();
        }
        // fall back to the fragment's own factory
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }

    public ViewModelFactoryProducer(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}
