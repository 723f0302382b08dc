/*
 * Hilt entry point installed in the fragment component. Hilt_OfflineCancellationDialog casts its
 * generated component to this type and calls injectOfflineCancellationDialog once to fill the
 * dialog's injected members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancellation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = OfflineCancellationDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OfflineCancellationDialog_GeneratedInjector {
    void injectOfflineCancellationDialog(OfflineCancellationDialog offlineCancellationDialog);
}
