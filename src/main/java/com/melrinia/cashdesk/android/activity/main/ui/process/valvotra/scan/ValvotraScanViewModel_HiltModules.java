/*
 * Groups two empty modules for ValvotraScanViewModel: BindsModule is installed in the view model
 * component and KeyModule in the activity-retained component, tying the view model to both graphs.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ValvotraScanViewModel.class
)
public final class ValvotraScanViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
