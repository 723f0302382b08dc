/*
 * Declares the entry point, installed in Hilt's FragmentComponent, that
 * Hilt_CancelOrderSubStatusDialog casts its component to during onAttach so it can inject fields
 * into the dialog instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CancelOrderSubStatusDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CancelOrderSubStatusDialog_GeneratedInjector {
  void injectCancelOrderSubStatusDialog(CancelOrderSubStatusDialog cancelOrderSubStatusDialog);
}
