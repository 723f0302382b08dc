/*
 * Entry point that Hilt installs in the fragment component. Hilt_LoyaltyUpdateDialog casts its
 * component to this type and calls injectLoyaltyUpdateDialog while attaching.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.update;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoyaltyUpdateDialog.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface LoyaltyUpdateDialog_GeneratedInjector {
  void injectLoyaltyUpdateDialog(LoyaltyUpdateDialog loyaltyUpdateDialog);
}
