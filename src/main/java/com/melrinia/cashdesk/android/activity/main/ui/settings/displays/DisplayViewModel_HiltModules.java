/*
 * Groups the two Hilt modules for the display view model. BindsModule is installed in
 * ViewModelComponent and KeyModule in SingletonComponent, and both have empty bodies.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.displays;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = DisplayViewModel.class
)
public final class DisplayViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
