/*
 * Hilt entry point installed in the fragment component. Hilt_LateDeliveryDialog casts its
 * generated component to this type and calls injectLateDeliveryDialog once to fill the dialog's
 * injected members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.late_delivery_dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LateDeliveryDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LateDeliveryDialog_GeneratedInjector {
    void injectLateDeliveryDialog(LateDeliveryDialog lateDeliveryDialog);
}
