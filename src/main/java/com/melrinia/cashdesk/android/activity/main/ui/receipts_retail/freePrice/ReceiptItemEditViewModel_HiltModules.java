/*
 * Hilt module holder tied to ReceiptItemEditViewModel through @OriginatingElement, with two nested
 * modules that declare no bindings: BindsModule is installed in ActivityRetainedComponent and
 * KeyModule in SingletonComponent.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ReceiptItemEditViewModel.class
)
public final class ReceiptItemEditViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
