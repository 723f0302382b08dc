/*
 * Declares the entry point, installed in the FragmentComponent, through which
 * Hilt_LoyaltyOnlineOrderFragment injects a LoyaltyOnlineOrderFragment's members when it attaches.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LoyaltyOnlineOrderFragment.class
)
@GeneratedEntryPoint
public interface LoyaltyOnlineOrderFragment_GeneratedInjector {
  void injectLoyaltyOnlineOrderFragment(LoyaltyOnlineOrderFragment loyaltyOnlineOrderFragment);
}
