/*
 * Dagger Factory type declared for the online orders view model, marked with DaggerGenerated,
 * QualifierMetadata and ScopeMetadata, and carrying no qualifier or scope entries.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OnlineOrdersViewModel_Factory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        throw null;
    }
}
