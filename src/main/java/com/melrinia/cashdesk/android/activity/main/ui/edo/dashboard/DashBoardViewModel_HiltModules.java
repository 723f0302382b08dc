/*
 * Groups two empty Dagger modules tied to DashBoardViewModel: BindsModule is installed in the
 * ViewModel component and KeyModule in the singleton component, giving each component a module
 * entry for this view model.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = DashBoardViewModel.class
)
public final class DashBoardViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
