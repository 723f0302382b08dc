/*
 * Supplies AgingWarningDialogViewModel instances to Dagger. Each get call builds a fresh view
 * model with its no-argument constructor, because the view model needs no dependencies.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AgingWarningDialogViewModel_Factory implements Factory<AgingWarningDialogViewModel> {
    @Override
    public final AgingWarningDialogViewModel get() {
        return new AgingWarningDialogViewModel();
    }

    public static final class InstanceHolder {
        /**
         * JVM class initialisation of the holder creates this single factory lazily and at most
         * once.
         */
        private static final AgingWarningDialogViewModel_Factory INSTANCE = new AgingWarningDialogViewModel_Factory();
    }
}
