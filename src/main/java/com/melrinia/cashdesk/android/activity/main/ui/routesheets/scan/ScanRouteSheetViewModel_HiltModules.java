/*
 * Groups two Dagger modules installed in the view model component for the route-sheet scan view
 * model; both have empty bodies, so neither adds a binding of its own.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.scan;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ScanRouteSheetViewModel.class
)
public final class ScanRouteSheetViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
