/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * Hilt_CashRetailPaymentFragment injects a CashRetailPaymentFragment during onAttach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CashRetailPaymentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CashRetailPaymentFragment_GeneratedInjector {
  void injectCashRetailPaymentFragment(CashRetailPaymentFragment cashRetailPaymentFragment);
}
