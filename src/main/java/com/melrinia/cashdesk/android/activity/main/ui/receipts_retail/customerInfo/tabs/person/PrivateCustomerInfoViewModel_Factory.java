/*
 * Dagger Factory marked @DaggerGenerated. It carries empty QualifierMetadata and ScopeMetadata
 * annotations, so no qualifier or scope is recorded, and it declares no constructor parameters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class PrivateCustomerInfoViewModel_Factory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        throw null;
    }
}
