/*
 * Groups two Hilt modules tied to MarkCodesScanViewModel. BindsModule is installed in
 * SingletonComponent and KeyModule in ActivityRetainedComponent. Neither class declares any method
 * here, so neither binds anything by itself.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = MarkCodesScanViewModel.class
)
public final class MarkCodesScanViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
