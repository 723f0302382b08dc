/*
 * Dagger factory that builds ScannerConnectionViewModel through its no-argument constructor, so
 * each get call returns a new instance. InstanceHolder holds one shared factory, created when the
 * holder class is first initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScannerConnectionViewModel_Factory implements Factory<ScannerConnectionViewModel> {
  @Override
  public final ScannerConnectionViewModel get() {
    return new ScannerConnectionViewModel();
  }

  public static final class InstanceHolder {
    private static final ScannerConnectionViewModel_Factory INSTANCE = new ScannerConnectionViewModel_Factory();
  }
}
