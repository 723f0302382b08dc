/*
 * Dagger factory for the view model's key module; get returns Boolean.TRUE as a constant value
 * rather than an object built from dependencies.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.map;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnlineOrdersGoogleMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Returns the same shared Boolean instance on every call.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new OnlineOrdersGoogleMapViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
