/*
 * Dagger Factory whose get() always returns Boolean.TRUE. The nested InstanceHolder keeps a single
 * shared instance, created by the JVM when the holder class is first initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetailOismCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    private static final RetailOismCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RetailOismCheckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
