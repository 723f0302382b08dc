package com.melrinia.cashdesk.android.activity.main.ui.settings.additional;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the view model's two modules, BindsModule and KeyModule, as nested classes.
 */
@OriginatingElement
public final class AdditionalSettingsViewModel_HiltModules {

  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {}

  @dagger.Module
  @InstallIn
  public static final class KeyModule {}
}
