/*
 * Hilt modules linked to MigrationViewModel by @OriginatingElement. BindsModule goes into
 * ViewModelComponent, scoped to one view model. KeyModule goes into SingletonComponent, which
 * lives for the whole application.
 */
package com.melrinia.cashdesk.android.dialog.migrationLegacy;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = MigrationViewModel.class
)
public final class MigrationViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
