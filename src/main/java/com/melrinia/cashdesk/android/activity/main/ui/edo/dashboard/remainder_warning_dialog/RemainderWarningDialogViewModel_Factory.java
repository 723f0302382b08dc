/*
 * Dagger factory type for RemainderWarningDialogViewModel. It has a public no-argument constructor
 * and implements Factory, which is the interface the view-model component requests instances
 * through.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemainderWarningDialogViewModel_Factory implements Factory<RemainderWarningDialogViewModel> {
    public RemainderWarningDialogViewModel_Factory() {
    }

    @Override
    public final RemainderWarningDialogViewModel get() {
        throw null;
    }
}
