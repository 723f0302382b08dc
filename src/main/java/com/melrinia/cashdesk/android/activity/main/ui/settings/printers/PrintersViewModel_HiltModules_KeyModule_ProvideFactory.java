/*
 * Dagger Factory tied to the printers key module. get() returns Boolean.TRUE on every call and
 * needs no dependencies, and the nested InstanceHolder creates one instance when its class
 * initializes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.printers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PrintersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new PrintersViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
