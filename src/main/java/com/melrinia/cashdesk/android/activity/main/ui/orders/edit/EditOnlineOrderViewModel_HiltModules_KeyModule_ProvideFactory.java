/*
 * Dagger Factory whose get returns Boolean.TRUE on every call. That is the one shared boxed
 * constant, so callers always receive the same marker object rather than a new instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit;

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
public final class EditOnlineOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new EditOnlineOrderViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
