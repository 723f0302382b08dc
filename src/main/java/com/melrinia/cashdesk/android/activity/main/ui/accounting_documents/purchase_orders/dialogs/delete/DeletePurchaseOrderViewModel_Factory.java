/*
 * Provides a Dagger Factory type for DeletePurchaseOrderViewModel, marked with empty scope and
 * qualifier metadata and with unchecked and raw-type warnings suppressed, and it declares no
 * fields or constructor.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete;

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
public final class DeletePurchaseOrderViewModel_Factory implements Factory<DeletePurchaseOrderViewModel> {
  @Override
  public final DeletePurchaseOrderViewModel get() {
    throw null;
  }
}
