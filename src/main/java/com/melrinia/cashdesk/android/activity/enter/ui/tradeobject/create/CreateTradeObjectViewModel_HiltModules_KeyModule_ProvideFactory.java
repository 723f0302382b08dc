/*
 * Key module factory whose get returns the shared Boolean.TRUE constant on every call; it keeps no
 * state, so every instance behaves the same.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create;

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
public final class CreateTradeObjectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new CreateTradeObjectViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
