/*
 * Dagger Factory whose get() always returns Boolean.TRUE. InstanceHolder keeps one shared
 * instance, which the JVM creates when that holder class is first initialized, with no locking
 * needed in this code.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarkCodesScanDeleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    private static final MarkCodesScanDeleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarkCodesScanDeleteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
