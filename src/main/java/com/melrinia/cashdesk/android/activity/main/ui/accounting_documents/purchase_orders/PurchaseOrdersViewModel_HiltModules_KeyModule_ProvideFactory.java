/*
 * Dependency-free Dagger factory whose get() returns Boolean.TRUE on every call; initializing
 * InstanceHolder runs its static block, which constructs one instance of this factory.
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
public final class PurchaseOrdersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new PurchaseOrdersViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
