/*
 * Groups two Dagger modules for AssignRouteSheetViewModel. KeyModule is installed in
 * SingletonComponent, and the abstract BindsModule is installed in ViewModelComponent. Neither
 * module declares any bindings.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.assign;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AssignRouteSheetViewModel.class
)
public final class AssignRouteSheetViewModel_HiltModules {
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
