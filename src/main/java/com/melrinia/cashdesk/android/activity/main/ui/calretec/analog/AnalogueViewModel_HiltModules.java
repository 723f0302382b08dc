/*
 * Groups two empty Dagger modules tied to AnalogueViewModel: BindsModule is installed in the
 * activity-retained component and KeyModule in the singleton component, and neither declares any
 * binding here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.analog;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AnalogueViewModel.class
)
public final class AnalogueViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
