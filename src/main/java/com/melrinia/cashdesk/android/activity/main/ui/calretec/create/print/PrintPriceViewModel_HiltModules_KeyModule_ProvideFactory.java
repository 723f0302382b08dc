/*
 * Supplies a constant through Dagger's Factory interface: get() always returns the shared
 * Boolean.TRUE instance and allocates nothing. The class keeps no state, so any two instances
 * behave the same.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print;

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
public final class PrintPriceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new PrintPriceViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
