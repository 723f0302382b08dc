/*
 * Entry point installed in FragmentComponent for injecting OfflineCancelledOrderErrorDialog. The
 * base dialog casts its component to this interface on first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancelled_order_error_dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OfflineCancelledOrderErrorDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OfflineCancelledOrderErrorDialog_GeneratedInjector {
  /**
   * Called at most once per dialog instance, guarded by the injected flag.
   */
  void injectOfflineCancelledOrderErrorDialog(OfflineCancelledOrderErrorDialog offlineCancelledOrderErrorDialog);
}
