/*
 * Fragment-component entry point; Hilt_RefundDialog casts its generated component to this
 * interface and calls injectRefundDialog when the dialog attaches.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = RefundDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RefundDialog_GeneratedInjector {
    void injectRefundDialog(RefundDialog refundDialog);
}
