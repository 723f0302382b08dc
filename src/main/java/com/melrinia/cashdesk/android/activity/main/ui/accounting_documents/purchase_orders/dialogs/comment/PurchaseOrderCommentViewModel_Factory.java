/*
 * Raw, dependency-free Dagger factory for the comment view model; get() never returns a value,
 * because throw null raises NullPointerException.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment;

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
public final class PurchaseOrderCommentViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Provision through this factory always fails.
    throw null;
  }
}
