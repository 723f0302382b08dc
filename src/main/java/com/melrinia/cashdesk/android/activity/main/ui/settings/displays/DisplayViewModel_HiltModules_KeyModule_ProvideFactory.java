/*
 * Factory for the display view model's key module, holding no state.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.displays;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisplayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  /**
   * Returns the shared Boolean.TRUE constant on every call, so results are also identical by
   * reference.
   */
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new DisplayViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
