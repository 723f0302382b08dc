/*
 * Factory that returns the constant Boolean.TRUE from get and needs no dependencies. Its one
 * shared instance lives in InstanceHolder, which the JVM initializes lazily and in a thread-safe
 * way the first time the holder class is used.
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
public final class ScannerConnectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    private static final ScannerConnectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScannerConnectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
