/*
 * Dagger factory class marked as generated, implementing the raw Factory interface with no fields
 * and no constructor parameters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.scanner_image_step;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BluetoothScannerImageStepViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
