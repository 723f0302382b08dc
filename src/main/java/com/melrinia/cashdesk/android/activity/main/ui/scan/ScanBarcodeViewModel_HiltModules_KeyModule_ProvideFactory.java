/*
 * Provides a Boolean under Hilt's view model key-set qualifier for the barcode scan view model,
 * adding this view model's entry to that set.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ScanBarcodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Returns the same TRUE value on every call; no state is read.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ScanBarcodeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
