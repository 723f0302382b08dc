package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in FragmentComponent. Hilt_RetailPaymentV2Fragment casts its component to this type to inject
 * the fragment.
 */
@OriginatingElement(
    topLevelClass = RetailPaymentV2Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RetailPaymentV2Fragment_GeneratedInjector {
  void injectRetailPaymentV2Fragment(RetailPaymentV2Fragment retailPaymentV2Fragment);
}
