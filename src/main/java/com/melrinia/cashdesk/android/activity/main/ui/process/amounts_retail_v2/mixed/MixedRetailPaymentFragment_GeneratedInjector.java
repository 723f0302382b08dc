package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so the fragment's component can be cast to this type in
 * onAttach. inject() takes no target.
 */
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = MixedRetailPaymentFragment.class)
@GeneratedEntryPoint
public interface MixedRetailPaymentFragment_GeneratedInjector {
  void injectMixedRetailPaymentFragment(MixedRetailPaymentFragment mixedRetailPaymentFragment);
}
