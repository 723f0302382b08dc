/*
 * Dagger factory for the KeyModule provision: get always returns Boolean.TRUE. The static
 * initializer of InstanceHolder builds one instance when that class is initialized and keeps no
 * reference to it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PurchaseInvoiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new PurchaseInvoiceViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
