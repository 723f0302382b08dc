/*
 * Holds two empty Hilt modules for the receipt-discount view model. BindsModule is installed in
 * ViewModelComponent and KeyModule in ActivityRetainedComponent.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ReceiptDiscountViewModel.class
)
public final class ReceiptDiscountViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
  }

  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
  }
}
