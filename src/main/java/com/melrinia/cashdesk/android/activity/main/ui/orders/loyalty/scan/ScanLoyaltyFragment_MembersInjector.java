/*
 * Dagger members injector for the scan loyalty fragment. injectMembers sets nothing, so applying
 * it leaves the fragment's fields as they were.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScanLoyaltyFragment_MembersInjector implements MembersInjector<ScanLoyaltyFragment> {

  @Override
  public void injectMembers(ScanLoyaltyFragment instance) {
  }
}
