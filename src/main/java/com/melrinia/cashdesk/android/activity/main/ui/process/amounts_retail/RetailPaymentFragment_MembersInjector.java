/*
 * Dagger MembersInjector for RetailPaymentFragment; its injectMembers method has an empty body, so
 * calling it leaves the instance unchanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@DaggerGenerated
public final class RetailPaymentFragment_MembersInjector implements MembersInjector<RetailPaymentFragment> {
  @Override
  public void injectMembers(RetailPaymentFragment instance) {
  }
}
