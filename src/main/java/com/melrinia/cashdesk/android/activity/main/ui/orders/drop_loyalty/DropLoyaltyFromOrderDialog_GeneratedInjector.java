/*
 * Declares the Hilt entry point, installed in FragmentComponent, that
 * Hilt_DropLoyaltyFromOrderDialog casts its component to on attach so it can inject the dialog's
 * fields.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.drop_loyalty;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DropLoyaltyFromOrderDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DropLoyaltyFromOrderDialog_GeneratedInjector {
  void injectDropLoyaltyFromOrderDialog(DropLoyaltyFromOrderDialog dropLoyaltyFromOrderDialog);
}
