/*
 * Hilt entry point installed in FragmentComponent, through which Hilt_RetailPaymentFragment
 * injects RetailPaymentFragment on its first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RetailPaymentFragment.class
)
public interface RetailPaymentFragment_GeneratedInjector {
  /**
   * Called once per fragment instance, guarded by componentInjected in the base class.
   */
  void injectRetailPaymentFragment(RetailPaymentFragment retailPaymentFragment);
}
