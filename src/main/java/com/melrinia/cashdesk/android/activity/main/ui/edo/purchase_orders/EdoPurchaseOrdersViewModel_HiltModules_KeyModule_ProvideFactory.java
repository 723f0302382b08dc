/*
 * Dagger Factory for the view model key module that yields Boolean.TRUE; the nested holder creates
 * an instance when that holder class is initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders;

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
public final class EdoPurchaseOrdersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Every call returns the same shared constant, so results carry no per-call state.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new EdoPurchaseOrdersViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
