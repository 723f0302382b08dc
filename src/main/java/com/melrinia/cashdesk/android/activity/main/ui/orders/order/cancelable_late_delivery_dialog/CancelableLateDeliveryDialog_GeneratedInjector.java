package com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CancelableLateDeliveryDialog.class
)
@InstallIn
@GeneratedEntryPoint
public interface CancelableLateDeliveryDialog_GeneratedInjector {
  /**
   * Takes no argument, so the dialog instance receives no injected fields.
   */
  void injectCancelableLateDeliveryDialog(CancelableLateDeliveryDialog cancelableLateDeliveryDialog);
}
