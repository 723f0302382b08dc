/*
 * Groups two Dagger modules linked to ManagementViewModel through OriginatingElement; both are
 * installed in ActivityRetainedComponent and declare no bindings of their own.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ManagementViewModel.class
)
public final class ManagementViewModel_HiltModules {
  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public abstract static class BindsModule {
  }
}
