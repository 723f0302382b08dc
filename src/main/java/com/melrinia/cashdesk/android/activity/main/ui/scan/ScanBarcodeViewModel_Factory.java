/*
 * Dagger factory type registered for the barcode scan view model, with empty scope and qualifier
 * metadata.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScanBarcodeViewModel_Factory implements Factory<ScanBarcodeViewModel> {
  @Override
  public ScanBarcodeViewModel get() {
    throw null;
  }
}
