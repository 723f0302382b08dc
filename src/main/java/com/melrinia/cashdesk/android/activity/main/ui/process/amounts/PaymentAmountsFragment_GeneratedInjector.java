/*
 * Entry-point interface installed in Hilt's FragmentComponent. Hilt_PaymentAmountsFragment casts
 * its component to it in onAttach and calls injectPaymentAmountsFragment once per fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaymentAmountsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaymentAmountsFragment_GeneratedInjector {
  void injectPaymentAmountsFragment(PaymentAmountsFragment paymentAmountsFragment);
}
