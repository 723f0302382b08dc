/*
 * Holds two empty Dagger modules, both installed in Hilt's ActivityRetainedComponent and linked to
 * FeaturesViewModel by @OriginatingElement. Neither declares a binding, so they add nothing to
 * that component.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.features;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = FeaturesViewModel.class
)
public final class FeaturesViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
