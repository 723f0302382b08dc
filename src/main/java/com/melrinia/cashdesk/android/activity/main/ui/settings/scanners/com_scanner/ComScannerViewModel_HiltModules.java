/*
 * Holds two empty Hilt module classes that originate from ComScannerViewModel. BindsModule is
 * installed in ViewModelComponent and KeyModule in ActivityRetainedComponent, and neither declares
 * a binding here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ComScannerViewModel.class
)
public final class ComScannerViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
