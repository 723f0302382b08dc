/*
 * Dagger Factory whose get returns Boolean.TRUE on every call. That is the single shared boxed
 * constant, so every caller receives the identical object rather than a newly allocated Boolean.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog;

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
public final class ReasonDeleteItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ReasonDeleteItemViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
