/*
 * MembersInjector for SalesFragment whose injectMembers does nothing, so calling it leaves the
 * instance unchanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SalesFragment_MembersInjector implements MembersInjector<SalesFragment> {
  @Override
  public void injectMembers(SalesFragment instance) {
  }
}
