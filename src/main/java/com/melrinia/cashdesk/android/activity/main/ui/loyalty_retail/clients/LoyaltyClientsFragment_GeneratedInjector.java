/*
 * Hilt entry point in the fragment component; Hilt_LoyaltyClientsFragment casts its component to
 * this interface and calls injectLoyaltyClientsFragment once, on the fragment's first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoyaltyClientsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoyaltyClientsFragment_GeneratedInjector {
  void injectLoyaltyClientsFragment(LoyaltyClientsFragment loyaltyClientsFragment);
}
