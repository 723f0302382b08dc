/*
 * Dagger factory attached to the reports view model's key module; get needs no input and hands
 * back Boolean.TRUE each time, independent of any other binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ReportsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new ReportsViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
