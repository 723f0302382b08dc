/*
 * Factory for the KeyModule entry of the loyalty update view model, whose get always returns
 * Boolean.TRUE. InstanceHolder holds a single shared instance, built when the holder class is
 * initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoyaltyUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    private static final LoyaltyUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
