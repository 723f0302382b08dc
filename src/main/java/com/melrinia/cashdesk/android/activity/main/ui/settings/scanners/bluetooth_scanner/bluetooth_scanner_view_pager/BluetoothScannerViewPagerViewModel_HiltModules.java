/*
 * Holder for two Dagger modules linked to BluetoothScannerViewPagerViewModel and installed in
 * ActivityRetainedComponent, sharing the retained activity scope.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BluetoothScannerViewPagerViewModel.class
)
public final class BluetoothScannerViewPagerViewModel_HiltModules {
  /**
   * Declares no provider methods.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract and empty, so it adds no bindings.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}
