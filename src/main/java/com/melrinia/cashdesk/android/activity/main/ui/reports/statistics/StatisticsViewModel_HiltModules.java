/*
 * Holds two empty Dagger modules, BindsModule and KeyModule, both installed in the
 * activity-retained component and tied to StatisticsViewModel; neither declares a binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = StatisticsViewModel.class
)
public final class StatisticsViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
