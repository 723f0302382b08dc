/*
 * Dagger factory for the value that KeyModule.provide puts in the map. get returns Boolean.TRUE,
 * the boxed form of the true that provide returns.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AgingWarningDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        /**
         * Held in a nested class so the one shared instance is created on first use of the holder.
         */
        private static final AgingWarningDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AgingWarningDialogViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
