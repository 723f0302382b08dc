/*
 * Dagger MembersInjector for PaymentAmountsFragment. The injectMembers body is empty, so calling
 * it sets no fields and leaves the instance unchanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@DaggerGenerated
public final class PaymentAmountsFragment_MembersInjector implements MembersInjector<PaymentAmountsFragment> {
  @Override
  public void injectMembers(PaymentAmountsFragment instance) {
  }
}
