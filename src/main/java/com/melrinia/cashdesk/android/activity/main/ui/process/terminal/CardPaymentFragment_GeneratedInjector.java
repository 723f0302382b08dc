package com.melrinia.cashdesk.android.activity.main.ui.process.terminal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in FragmentComponent. Hilt_CardPaymentFragment casts its component to this type to inject
 * the fragment.
 */
@OriginatingElement(
    topLevelClass = CardPaymentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CardPaymentFragment_GeneratedInjector {
  void injectCardPaymentFragment(CardPaymentFragment cardPaymentFragment);
}
