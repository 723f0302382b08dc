/*
 * Holds two empty Hilt module classes that originate from ScannerConnectionViewModel. One is
 * installed in ViewModelComponent and the other in ActivityRetainedComponent, and neither declares
 * a binding in this class.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.scanner_connection;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ScannerConnectionViewModel.class
)
public final class ScannerConnectionViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
