/*
 * Hilt entry point interface, installed in the fragment component, whose single method injects
 * dependencies into a BluetoothScannerImageStepFragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_step.scanner_image_step;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BluetoothScannerImageStepFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BluetoothScannerImageStepFragment_GeneratedInjector {
  /**
   * Called once from the generated base class when the fragment first attaches.
   */
  void injectBluetoothScannerImageStepFragment(BluetoothScannerImageStepFragment bluetoothScannerImageStepFragment);
}
