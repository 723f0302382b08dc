/*
 * Factory for the key module's entry for the step view model; each get call yields Boolean.TRUE.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BluetoothScannerStepViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Always the same boxed constant, with no dependencies to resolve.
    return Boolean.TRUE;
  }

  /**
   * Its static initializer runs once, on first class initialization, and builds one factory.
   */
  public static final class InstanceHolder {
    static {
      new BluetoothScannerStepViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
