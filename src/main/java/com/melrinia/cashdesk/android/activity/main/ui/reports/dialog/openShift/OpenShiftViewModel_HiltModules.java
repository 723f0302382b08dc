/*
 * Groups the two Hilt modules tied to the open-shift view model. KeyModule is installed in the
 * view model component and BindsModule in the activity-retained component, and both bodies are
 * empty, so neither declares a binding here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.openShift;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OpenShiftViewModel.class
)
public final class OpenShiftViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}
