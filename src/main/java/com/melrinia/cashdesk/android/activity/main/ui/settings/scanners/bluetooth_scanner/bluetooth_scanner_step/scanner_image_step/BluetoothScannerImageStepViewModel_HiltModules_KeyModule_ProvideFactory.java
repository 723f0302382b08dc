/*
 * Dagger factory whose get always yields Boolean.TRUE; its nested holder builds one instance of
 * the factory when the holder class is initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.scanner_image_step;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BluetoothScannerImageStepViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Returns the shared boxed Boolean.TRUE constant on every call.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new BluetoothScannerImageStepViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
