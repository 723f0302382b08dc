/*
 * Hilt entry point installed in the fragment component; Hilt_TradeObjectsManagementFragment casts
 * its component to this interface and calls injectTradeObjectsManagementFragment on itself once,
 * during its first onAttach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TradeObjectsManagementFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TradeObjectsManagementFragment_GeneratedInjector {
  void injectTradeObjectsManagementFragment(TradeObjectsManagementFragment tradeObjectsManagementFragment);
}
