/*
 * Entry point that Hilt installs in the fragment component. Hilt_ScanLoyaltyFragment casts its
 * component to this interface and calls injectScanLoyaltyFragment on attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScanLoyaltyFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface ScanLoyaltyFragment_GeneratedInjector {
  void injectScanLoyaltyFragment(ScanLoyaltyFragment scanLoyaltyFragment);
}
