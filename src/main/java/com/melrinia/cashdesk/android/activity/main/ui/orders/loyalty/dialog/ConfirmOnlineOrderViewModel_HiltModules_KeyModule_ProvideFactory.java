/*
 * Dagger factory whose get() returns the constant Boolean.TRUE and takes no dependencies, so every
 * call gives the same result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.dialog;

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
public final class ConfirmOnlineOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Boolean.TRUE is one shared boxed instance, so all callers receive the identical object.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ConfirmOnlineOrderViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
