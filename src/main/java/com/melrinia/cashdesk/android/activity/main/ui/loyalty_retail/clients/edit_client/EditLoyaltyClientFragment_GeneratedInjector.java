/*
 * Declares the entry point installed in the fragment component. Hilt_EditLoyaltyClientFragment
 * casts its component to this interface and calls injectEditLoyaltyClientFragment the first time
 * it attaches.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditLoyaltyClientFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditLoyaltyClientFragment_GeneratedInjector {
  void injectEditLoyaltyClientFragment(EditLoyaltyClientFragment editLoyaltyClientFragment);
}
