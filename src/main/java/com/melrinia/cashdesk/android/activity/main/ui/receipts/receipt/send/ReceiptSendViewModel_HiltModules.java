/*
 * Two empty Dagger modules installed in ActivityComponent and tied to ReceiptSendViewModel through
 * OriginatingElement; neither declares any binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ReceiptSendViewModel.class
)
public final class ReceiptSendViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityComponent.class)
  public static final class KeyModule {
  }
}
