/*
 * Dagger factory registered for the purchase-invoice view model, carrying scope and qualifier
 * metadata annotations on an untyped Factory whose get is its only member.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaseInvoiceViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
