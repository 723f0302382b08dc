/*
 * Groups the Hilt modules generated for the step view model; OriginatingElement ties them back to
 * that class.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BluetoothScannerStepViewModel.class
)
public final class BluetoothScannerStepViewModel_HiltModules {
  /**
   * Installed in ActivityRetainedComponent, which outlives configuration changes; it declares no
   * bindings.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Key module, also empty, in the same component.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
