/*
 * Dagger Factory implementation in the filter package, carrying the @DaggerGenerated,
 * @QualifierMetadata and @ScopeMetadata markers that Dagger reads.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PurchaseInvoicesFilterViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
