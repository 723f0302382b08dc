/*
 * Dagger Factory for the value of the migration view model's KeyModule. get() needs no inputs and
 * always returns the shared Boolean.TRUE instance, whichever caller asks.
 */
package com.melrinia.cashdesk.android.dialog.migrationLegacy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MigrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new MigrationViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
