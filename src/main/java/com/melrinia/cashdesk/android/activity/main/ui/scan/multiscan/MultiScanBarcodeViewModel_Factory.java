/*
 * Registers a Dagger Factory type for MultiScanBarcodeViewModel under Dagger's scope and qualifier
 * metadata annotations, with raw-type and Kotlin-internal warnings suppressed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan;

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
    "KotlinInternalInJava",
    "cast"
})
public final class MultiScanBarcodeViewModel_Factory implements Factory<MultiScanBarcodeViewModel> {
  @Override
  public final MultiScanBarcodeViewModel get() {
    throw null;
  }
}
