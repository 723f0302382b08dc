/*
 * Hilt entry point installed in the fragment component. Its only method is what
 * Hilt_CancelDeliveryOnlineOrderDialog calls, once per dialog instance, to inject the dialog's
 * fields.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CancelDeliveryOnlineOrderDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface CancelDeliveryOnlineOrderDialog_GeneratedInjector {
  void injectCancelDeliveryOnlineOrderDialog(CancelDeliveryOnlineOrderDialog cancelDeliveryOnlineOrderDialog);
}
