/*
 * Input-free Dagger Factory: every get call returns Boolean.TRUE, the single shared boxed true,
 * and the nested InstanceHolder creates one instance of this factory during its class
 * initialisation.
 */
package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnlineOrdersRetailFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new OnlineOrdersRetailFilterViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
