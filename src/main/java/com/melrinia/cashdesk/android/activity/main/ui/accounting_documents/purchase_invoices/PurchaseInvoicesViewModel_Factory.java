/*
 * Raw Dagger Factory registered for the purchase invoices view model, carrying Dagger's scope and
 * qualifier metadata annotations, with get as its only member.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseInvoicesViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
