/*
 * Dagger Factory for the indicator view model's key module that returns the constant Boolean.TRUE
 * from every get() call; InstanceHolder creates one factory when it is first loaded.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IndicatorInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new IndicatorInfoViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
