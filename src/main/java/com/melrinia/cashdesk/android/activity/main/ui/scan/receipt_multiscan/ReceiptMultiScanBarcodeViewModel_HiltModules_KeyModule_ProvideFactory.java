/*
 * Raw-typed Dagger Factory for the receipt scan view model's key module. Its get() returns
 * Boolean.TRUE on every call and reads no state or input.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReceiptMultiScanBarcodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ReceiptMultiScanBarcodeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
