package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Cast from generatedComponent() in both onAttach overloads to inject the fragment.
 */
@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface RetailPaymentFragment_GeneratedInjector {
  void injectRetailPaymentFragment(RetailPaymentFragment retailPaymentFragment);
}
