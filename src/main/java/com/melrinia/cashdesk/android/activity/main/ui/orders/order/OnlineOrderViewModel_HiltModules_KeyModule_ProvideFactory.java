/*
 * Dagger factory for the view model's KeyModule whose get() returns Boolean.TRUE on every call and
 * keeps no state. InstanceHolder's static initializer creates one factory when that nested class
 * is first initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnlineOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new OnlineOrderViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
