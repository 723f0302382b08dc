/*
 * Dagger Factory tied to SalesGroupFilterViewModel by name. It holds no fields and no dependency
 * providers, and get is its only member.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SalesGroupFilterViewModel_Factory implements Factory {

    @Override // javax.inject.Provider
    public final Object get() {
        // Always fails with a NullPointerException
        throw null;
    }
}
