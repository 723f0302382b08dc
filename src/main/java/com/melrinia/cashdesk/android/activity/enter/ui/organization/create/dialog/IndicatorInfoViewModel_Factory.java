/*
 * Dagger Factory that builds a fresh IndicatorInfoViewModel on every get() call, with no
 * constructor dependencies and no caching; InstanceHolder builds one factory when that class is
 * first loaded.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IndicatorInfoViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        return new IndicatorInfoViewModel();
    }

    public static final class InstanceHolder {
        static {
            new IndicatorInfoViewModel_Factory();
        }
    }
}
