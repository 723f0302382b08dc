/*
 * Dagger-generated Factory for the step screen's view model, marked with the scope and qualifier
 * metadata annotations that Dagger reads.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BluetoothScannerStepViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
