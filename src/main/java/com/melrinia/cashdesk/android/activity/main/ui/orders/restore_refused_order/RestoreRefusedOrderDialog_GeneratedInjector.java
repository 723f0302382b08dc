/*
 * Entry point in the fragment component; Hilt_RestoreRefusedOrderDialog casts its component to
 * this type on first attach and calls the single method to inject the dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RestoreRefusedOrderDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RestoreRefusedOrderDialog_GeneratedInjector {
  void injectRestoreRefusedOrderDialog(RestoreRefusedOrderDialog restoreRefusedOrderDialog);
}
