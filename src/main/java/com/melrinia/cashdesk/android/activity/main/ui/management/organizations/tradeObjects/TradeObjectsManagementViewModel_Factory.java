/*
 * Dagger Factory implemented as a raw type, hence the suppressed unchecked and raw-type warnings,
 * and marked with Dagger's scope and qualifier metadata annotations.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects;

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
public final class TradeObjectsManagementViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
