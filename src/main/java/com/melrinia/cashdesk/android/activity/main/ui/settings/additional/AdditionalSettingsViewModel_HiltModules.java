/*
 * Holds two Dagger modules linked by OriginatingElement to AdditionalSettingsViewModel, and
 * neither module declares any binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AdditionalSettingsViewModel.class
)
public final class AdditionalSettingsViewModel_HiltModules {

  /**
   * Installed in ViewModelComponent, and abstract, so it is never instantiated.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {}

  /**
   * Installed in ActivityRetainedComponent instead, and concrete but equally empty.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {}
}
