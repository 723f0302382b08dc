/*
 * Dagger Factory for the key module of ConfirmCodeViewModel. Its get() returns the shared
 * Boolean.TRUE instance on each call without reading any state.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfirmCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  /**
   * Initializing this holder runs a static block that builds one factory instance.
   */
  public static final class InstanceHolder {
    static {
      new ConfirmCodeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
