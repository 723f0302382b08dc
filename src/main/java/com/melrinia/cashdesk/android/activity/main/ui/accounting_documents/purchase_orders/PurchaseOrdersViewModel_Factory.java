/*
 * Raw Dagger factory for the purchase orders view model, with no dependencies; get() never yields
 * an instance, since throw null raises a NullPointerException.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseOrdersViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Provision through this factory always fails.
    throw null;
  }
}
