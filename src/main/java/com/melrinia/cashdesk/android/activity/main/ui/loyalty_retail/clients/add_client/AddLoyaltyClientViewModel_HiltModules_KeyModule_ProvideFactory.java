/*
 * Provides the value for the add-client view model's KeyModule. get() reads no state and returns
 * the shared Boolean.TRUE constant on every call, so all callers receive the same boxed object.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddLoyaltyClientViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new AddLoyaltyClientViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
