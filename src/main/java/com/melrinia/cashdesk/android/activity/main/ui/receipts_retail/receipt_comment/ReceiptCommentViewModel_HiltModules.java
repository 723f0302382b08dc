/*
 * Hilt module holder tied to ReceiptCommentViewModel through @OriginatingElement, with two nested
 * modules that declare no bindings: BindsModule is installed in ActivityRetainedComponent and
 * KeyModule in SingletonComponent.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ReceiptCommentViewModel.class
)
public final class ReceiptCommentViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
