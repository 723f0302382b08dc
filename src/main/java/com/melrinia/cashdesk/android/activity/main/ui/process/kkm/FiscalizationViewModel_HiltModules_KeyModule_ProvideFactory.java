/*
 * Raw-typed Dagger Factory tied to FiscalizationViewModel's KeyModule, returning Boolean.TRUE from
 * get() on every call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm;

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
public final class FiscalizationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Boolean.TRUE is a shared constant, so repeated calls return the same instance and allocate
    // nothing.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new FiscalizationViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
