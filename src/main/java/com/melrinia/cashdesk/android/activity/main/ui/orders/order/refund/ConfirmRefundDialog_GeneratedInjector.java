/*
 * Entry point installed in the fragment component; Hilt_ConfirmRefundDialog casts its generated
 * component to this interface and calls injectConfirmRefundDialog on attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ConfirmRefundDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConfirmRefundDialog_GeneratedInjector {
    void injectConfirmRefundDialog(ConfirmRefundDialog confirmRefundDialog);
}
