/*
 * Entry point installed in FragmentComponent. Hilt_IntroductionPaymentFragment casts its component
 * to this type in onAttach and calls injectIntroductionPaymentFragment to fill the fragment's
 * members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.payments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IntroductionPaymentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IntroductionPaymentFragment_GeneratedInjector {
  void injectIntroductionPaymentFragment(IntroductionPaymentFragment introductionPaymentFragment);
}
