/*
 * Entry point installed in the fragment component, so that component implements
 * injectOfflineRefusedOrderErrorDialog; the Hilt base class casts its generated component to this
 * type and calls it on attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refused_error_dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = OfflineRefusedOrderErrorDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OfflineRefusedOrderErrorDialog_GeneratedInjector {
    void injectOfflineRefusedOrderErrorDialog(OfflineRefusedOrderErrorDialog offlineRefusedOrderErrorDialog);
}
