/*
 * Dagger members injector for PurchaseInvoiceFragment; injectMembers has an empty body, so
 * injecting a fragment through it sets no fields.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PurchaseInvoiceFragment_MembersInjector implements MembersInjector<PurchaseInvoiceFragment> {
  @Override
  public void injectMembers(PurchaseInvoiceFragment instance) {
  }
}
