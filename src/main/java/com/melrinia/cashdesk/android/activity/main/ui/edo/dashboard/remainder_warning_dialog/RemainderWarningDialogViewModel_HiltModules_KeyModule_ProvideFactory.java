/*
 * Dagger-side factory for KeyModule.provide. get yields Boolean.TRUE, which is the same value
 * provide returns, now boxed for the Boolean map.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemainderWarningDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        /**
         * Single shared instance, created when the holder class is first initialised.
         */
        private static final RemainderWarningDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemainderWarningDialogViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
