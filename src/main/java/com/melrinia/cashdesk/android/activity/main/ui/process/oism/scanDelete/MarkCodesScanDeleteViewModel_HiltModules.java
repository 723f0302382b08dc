/*
 * Groups two Dagger modules for MarkCodesScanDeleteViewModel. BindsModule is installed in
 * ViewModelComponent and KeyModule in SingletonComponent. Neither module declares any binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = MarkCodesScanDeleteViewModel.class
)
public final class MarkCodesScanDeleteViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
