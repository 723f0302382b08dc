/*
 * Factory for the GoodInfoViewModel key module. It holds no state or dependencies, and every call
 * to get returns Boolean.TRUE.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoodInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  public GoodInfoViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  /**
   * Loading this holder class runs its static block, which builds one factory instance.
   */
  public static final class InstanceHolder {
    static {
      new GoodInfoViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
