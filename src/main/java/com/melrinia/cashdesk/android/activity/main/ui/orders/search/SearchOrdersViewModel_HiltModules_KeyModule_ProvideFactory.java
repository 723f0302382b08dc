/*
 * Implements a Dagger Factory whose get returns Boolean.TRUE on every call. The nested holder's
 * static initializer creates one instance when that holder class is first initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SearchOrdersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new SearchOrdersViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
