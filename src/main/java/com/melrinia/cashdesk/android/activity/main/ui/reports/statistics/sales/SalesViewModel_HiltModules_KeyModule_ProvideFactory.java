/*
 * Provider that always returns Boolean.TRUE from get. The nested InstanceHolder builds one
 * instance in its static initializer when first loaded and discards it, so no shared instance is
 * kept.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SalesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    public static final class InstanceHolder {
        static {
            new SalesViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return Boolean.TRUE;
    }
}
