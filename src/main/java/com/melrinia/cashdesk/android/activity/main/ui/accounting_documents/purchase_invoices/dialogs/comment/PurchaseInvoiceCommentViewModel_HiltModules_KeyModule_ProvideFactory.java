/*
 * Raw Dagger Factory that answers every get with Boolean.TRUE; InstanceHolder's static block
 * creates one factory object when the holder class is initialized, without keeping a reference to
 * it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment;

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
public final class PurchaseInvoiceCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new PurchaseInvoiceCommentViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
