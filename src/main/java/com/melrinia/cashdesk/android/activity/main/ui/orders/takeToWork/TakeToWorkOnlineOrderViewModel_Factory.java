/*
 * A Dagger Factory for the take-to-work online order view model, marked with empty scope and
 * qualifier metadata and raw-type warning suppression.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.takeToWork;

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
public final class TakeToWorkOnlineOrderViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
