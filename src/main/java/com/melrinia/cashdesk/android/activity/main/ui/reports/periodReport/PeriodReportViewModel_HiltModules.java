/*
 * Groups the two Hilt modules for the period report view model: BindsModule is installed in the
 * ViewModel component and KeyModule in the singleton component, and both declare no bindings here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PeriodReportFragment.class
)
public final class PeriodReportViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
