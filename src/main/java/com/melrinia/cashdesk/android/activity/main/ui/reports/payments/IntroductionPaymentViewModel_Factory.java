/*
 * Dagger Factory bound by name to IntroductionPaymentViewModel and marked with Dagger's scope and
 * qualifier metadata annotations. It takes no providers and holds no state.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.payments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntroductionPaymentViewModel_Factory implements Factory {
    // Always throws a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
