/*
 * Dagger factory that always yields Boolean.TRUE and needs no inputs, so every call has the same
 * outcome.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.save;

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
public final class LoyaltySaveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Returns the shared Boolean.TRUE instance rather than a new object.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new LoyaltySaveViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
