/*
 * Dagger factory carrying the qualifier of Hilt's view-model key set; its get always returns
 * Boolean.TRUE, and the nested InstanceHolder constructs one instance during its static
 * initialization.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LoyaltyClientsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Every call returns this same constant, so the entry records membership and carries no other
    // information.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new LoyaltyClientsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
