/*
 * Hilt entry point in FragmentComponent for the dialog. Hilt_CancelableLateDeliveryDialog casts
 * the generated component to this interface and calls injectCancelableLateDeliveryDialog from
 * onAttach to fill the dialog's injected members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CancelableLateDeliveryDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CancelableLateDeliveryDialog_GeneratedInjector {
  void injectCancelableLateDeliveryDialog(CancelableLateDeliveryDialog cancelableLateDeliveryDialog);
}
