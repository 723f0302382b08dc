/*
 * A dependency-free Dagger Factory whose get() returns Boolean.TRUE on every call; the nested
 * holder class builds an instance when it is initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LoyaltyOnlineOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // A boxed constant, so every call returns the same Boolean instance.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new LoyaltyOnlineOrderViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
