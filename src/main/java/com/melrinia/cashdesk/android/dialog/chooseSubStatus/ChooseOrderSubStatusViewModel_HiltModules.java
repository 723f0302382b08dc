/*
 * Groups the two Hilt modules for the sub-status view model: one is installed in the
 * activity-retained component and one in the view model component. Both nested module classes are
 * empty.
 */
package com.melrinia.cashdesk.android.dialog.chooseSubStatus;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ChooseOrderSubStatusViewModel.class
)
public final class ChooseOrderSubStatusViewModel_HiltModules {
  /**
   * Abstract module installed in ActivityRetainedComponent; it declares no members.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
