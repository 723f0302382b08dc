/*
 * Holds the two Hilt modules for the terminal list view model. BindsModule is installed in the
 * activity-retained component and KeyModule in the view model component, and neither declares any
 * members.
 */
package com.melrinia.cashdesk.android.dialog.chooseTerminal;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ChooseTerminalListDialogViewModel.class
)
public final class ChooseTerminalListDialogViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
