/*
 * Groups two empty Dagger modules for the receipt scan view model. BindsModule is installed in the
 * view-model component and KeyModule in the activity-retained component, and neither declares a
 * binding here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ReceiptMultiScanBarcodeViewModel.class
)
public final class ReceiptMultiScanBarcodeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
