/*
 * Dagger MembersInjector for IntroductionPaymentFragment whose injectMembers has an empty body, so
 * it sets no fields on the instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.payments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class IntroductionPaymentFragment_MembersInjector implements MembersInjector<IntroductionPaymentFragment> {
  @Override
  public void injectMembers(IntroductionPaymentFragment instance) {
  }
}
