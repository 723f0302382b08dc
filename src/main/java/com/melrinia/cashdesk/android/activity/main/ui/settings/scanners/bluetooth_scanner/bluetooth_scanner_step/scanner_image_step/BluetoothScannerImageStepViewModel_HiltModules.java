/*
 * Holder for two Dagger modules tied to BluetoothScannerImageStepViewModel, each installed in
 * ActivityRetainedComponent so they live as long as a retained activity scope.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.scanner_image_step;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BluetoothScannerImageStepViewModel.class
)
public final class BluetoothScannerImageStepViewModel_HiltModules {
  /**
   * Declares no provider methods.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract and empty, so it contributes no bindings.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}
