/*
 * Holds two Hilt modules for the Valvotra report view model. BindsModule is installed in the
 * ViewModel component and KeyModule in the singleton component, and neither declares any binding
 * here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.valvotra;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ValvotraReportDialogFragment.class
)
public final class ValvotraReportViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
