package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_multiscan;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the view model's two Dagger modules. Both are empty, so neither declares a binding.
 */
@OriginatingElement
public final class ReceiptMultiScanBarcodeViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }
}
