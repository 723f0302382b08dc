/*
 * Dagger factory for the key module whose get returns Boolean.TRUE on every call and takes no
 * dependencies.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec;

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
public final class CalretecViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new CalretecViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
