/*
 * Raw-typed Dagger Factory for the settings view model's key module. get() reads no input or state
 * and yields Boolean.TRUE on each call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SettingsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
