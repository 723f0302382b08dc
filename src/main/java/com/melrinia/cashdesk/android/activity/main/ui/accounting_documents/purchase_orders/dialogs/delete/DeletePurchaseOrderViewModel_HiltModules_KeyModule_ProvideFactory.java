/*
 * Acts as the Dagger Factory of Boolean for the KeyModule of DeletePurchaseOrderViewModel, and its
 * get returns Boolean.TRUE on every call because it holds no state and takes no inputs.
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
public final class DeletePurchaseOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new DeletePurchaseOrderViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
