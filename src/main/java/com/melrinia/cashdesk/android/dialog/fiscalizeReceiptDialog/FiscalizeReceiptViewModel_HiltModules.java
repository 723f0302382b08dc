/*
 * Groups the Hilt modules tied to FiscalizeReceiptViewModel through @OriginatingElement.
 * BindsModule is installed in ViewModelComponent, which lasts as long as one view model. KeyModule
 * is installed in SingletonComponent, which lasts for the application.
 */
package com.melrinia.cashdesk.android.dialog.fiscalizeReceiptDialog;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = FiscalizeReceiptViewModel.class
)
public final class FiscalizeReceiptViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
