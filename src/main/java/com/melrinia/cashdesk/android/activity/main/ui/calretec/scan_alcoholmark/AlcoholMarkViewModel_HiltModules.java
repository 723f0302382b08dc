package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt modules for AlcoholMarkViewModel. BindsModule installs in SingletonComponent and KeyModule
 * in ViewModelComponent; both declare nothing.
 */
@OriginatingElement(
    topLevelClass = AlcoholMarkViewModel.class
)
public final class AlcoholMarkViewModel_HiltModules {
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
