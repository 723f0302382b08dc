/*
 * Declares a Dagger Factory for the search-orders view model, with Dagger's qualifier and scope
 * metadata annotations but no fields or constructor arguments.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SearchOrdersViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        // Always throws NullPointerException.
        throw null;
    }
}
