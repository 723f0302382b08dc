/*
 * Groups two Dagger modules for OfflineCancelledOrderErrorViewModel, one installed in
 * ViewModelComponent and one in SingletonComponent.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancelled_order_error_dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = OfflineCancelledOrderErrorViewModel.class
)
public final class OfflineCancelledOrderErrorViewModel_HiltModules {
  /**
   * Both this module and KeyModule are empty, declaring no bindings or provider methods of their
   * own.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
