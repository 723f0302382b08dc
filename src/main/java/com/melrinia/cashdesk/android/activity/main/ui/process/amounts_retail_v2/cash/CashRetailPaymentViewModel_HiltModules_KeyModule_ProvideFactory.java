/*
 * Supplies the value for the KeyModule of CashRetailPaymentViewModel: get returns Boolean.TRUE on
 * every call. InstanceHolder creates one instance of the factory when the holder class is
 * initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CashRetailPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new CashRetailPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
