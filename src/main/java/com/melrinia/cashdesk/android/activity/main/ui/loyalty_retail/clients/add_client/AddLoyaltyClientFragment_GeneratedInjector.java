/*
 * Declares the entry point installed in the fragment component. Hilt_AddLoyaltyClientFragment
 * casts its component to this interface and calls injectAddLoyaltyClientFragment on first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddLoyaltyClientFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddLoyaltyClientFragment_GeneratedInjector {
  void injectAddLoyaltyClientFragment(AddLoyaltyClientFragment addLoyaltyClientFragment);
}
