/*
 * Factory for the key module's value; get uses no state and returns Boolean.TRUE each time. The
 * nested holder builds one instance in its static initializer, which runs when that holder class
 * is first initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.workplace;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkplaceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new WorkplaceViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
