/*
 * Dagger Factory with no dependencies whose get returns Boolean.TRUE on every call. The nested
 * InstanceHolder builds one instance of the factory in its static initializer, which runs when
 * that nested class is first initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class PrivateCustomerInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new PrivateCustomerInfoViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
