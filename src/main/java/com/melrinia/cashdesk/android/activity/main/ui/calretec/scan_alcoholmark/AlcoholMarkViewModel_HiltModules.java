package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules for AlcoholMarkViewModel. BindsModule installs in ViewModelComponent and KeyModule
 * in ActivityRetainedComponent; both declare nothing.
 */
@OriginatingElement(
    topLevelClass = AlcoholMarkViewModel.class
)
public final class AlcoholMarkViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
