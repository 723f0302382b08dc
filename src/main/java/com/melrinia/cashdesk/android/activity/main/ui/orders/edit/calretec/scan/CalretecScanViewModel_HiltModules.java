/*
 * Installs BindsModule into ViewModelComponent and KeyModule into ActivityRetainedComponent, so
 * each module is tied to that component's lifetime. The final outer class only groups the two
 * modules.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the two Hilt modules tied to CalretecScanViewModel. Neither declares any binding
 * here.
 */
@OriginatingElement(
    topLevelClass = CalretecScanViewModel.class
)
public final class CalretecScanViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
