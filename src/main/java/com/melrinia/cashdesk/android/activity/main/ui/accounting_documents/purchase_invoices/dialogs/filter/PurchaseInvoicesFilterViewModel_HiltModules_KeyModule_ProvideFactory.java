/*
 * Dagger factory whose get() always returns the constant Boolean.TRUE with no dependencies; the
 * nested InstanceHolder builds one factory in a static initializer that runs once, when that
 * holder class first loads.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PurchaseInvoicesFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new PurchaseInvoicesFilterViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
