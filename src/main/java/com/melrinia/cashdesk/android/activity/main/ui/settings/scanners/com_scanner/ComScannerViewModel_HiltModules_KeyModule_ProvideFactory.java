/*
 * Factory whose get returns Boolean.TRUE on every call, with no inputs. InstanceHolder keeps one
 * shared factory, which the JVM creates the first time the holder class is initialized, so no
 * locking is needed to share it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner;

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
public final class ComScannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    private static final ComScannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComScannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
