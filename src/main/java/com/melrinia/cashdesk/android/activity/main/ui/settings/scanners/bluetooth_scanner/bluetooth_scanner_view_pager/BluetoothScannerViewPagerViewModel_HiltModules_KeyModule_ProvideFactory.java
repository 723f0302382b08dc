/*
 * Dagger factory whose get yields Boolean.TRUE on every call; its nested holder constructs one
 * factory instance during class initialization.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_view_pager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BluetoothScannerViewPagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Returns the shared Boolean.TRUE constant rather than a new object.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new BluetoothScannerViewPagerViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
