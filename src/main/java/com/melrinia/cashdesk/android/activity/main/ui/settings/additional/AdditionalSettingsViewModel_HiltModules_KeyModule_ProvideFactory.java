/*
 * Dagger factory with no dependencies or state whose get() returns Boolean.TRUE on every call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdditionalSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Runs once, when InstanceHolder is first initialized, and the created factory is not stored
      // anywhere.
      new AdditionalSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
