/*
 * Groups two Dagger modules installed in the view model component for the barcode scan view model;
 * both bodies are empty, so neither adds a binding of its own.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ScanBarcodeViewModel.class
)
public final class ScanBarcodeViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
