/*
 * Groups two Dagger modules for the route sheet search view model: BindsModule is installed in the
 * singleton component and KeyModule in the view model component, and neither declares any binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.find;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = FindRouteSheetViewModel.class
)
public final class FindRouteSheetViewModel_HiltModules {
  @dagger.Module
  @InstallIn({SingletonComponent.class})
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public static final class KeyModule {
  }
}
