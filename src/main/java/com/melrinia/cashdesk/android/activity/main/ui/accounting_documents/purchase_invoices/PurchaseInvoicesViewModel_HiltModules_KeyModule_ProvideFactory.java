/*
 * Raw Dagger Factory whose get returns Boolean.TRUE on every call; the nested InstanceHolder's
 * static initializer constructs one instance of the factory the first time that holder class is
 * initialized.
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
public final class PurchaseInvoicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new PurchaseInvoicesViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
