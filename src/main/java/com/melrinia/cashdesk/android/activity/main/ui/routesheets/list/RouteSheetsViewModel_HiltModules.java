/*
 * Groups two empty Hilt modules tied to RouteSheetsViewModel, one installed in the view-model
 * component and one in the activity-retained component.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RouteSheetsViewModel.class
)
public final class RouteSheetsViewModel_HiltModules {
  /**
   * Abstract and without members, so as shown it declares no bindings of its own.
   */
  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
  }

  /**
   * Installed in the activity-retained component, which outlives configuration changes, unlike the
   * view-model component above.
   */
  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
  }
}
