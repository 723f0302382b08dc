/*
 * Hilt key-module factory whose get always returns Boolean.TRUE as an untyped Object.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddPalletViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  /**
   * Loading this holder class constructs one factory instance and keeps no reference to it.
   */
  public static final class InstanceHolder {
    static {
      new AddPalletViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
