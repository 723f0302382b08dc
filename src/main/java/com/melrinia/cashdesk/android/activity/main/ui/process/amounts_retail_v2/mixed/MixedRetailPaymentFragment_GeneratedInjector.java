package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point whose inject method Hilt_MixedRetailPaymentFragment calls once, on first attach, with the instance
 * to inject.
 */
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = MixedRetailPaymentFragment.class)
@GeneratedEntryPoint
public interface MixedRetailPaymentFragment_GeneratedInjector {
  void injectMixedRetailPaymentFragment(MixedRetailPaymentFragment mixedRetailPaymentFragment);
}
