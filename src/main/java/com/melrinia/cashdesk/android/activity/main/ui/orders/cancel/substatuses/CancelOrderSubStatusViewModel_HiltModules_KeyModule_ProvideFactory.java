/*
 * Provides the constant Boolean.TRUE through Dagger's Factory interface; get keeps no state and
 * returns the same shared Boolean instance on every call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CancelOrderSubStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new CancelOrderSubStatusViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
