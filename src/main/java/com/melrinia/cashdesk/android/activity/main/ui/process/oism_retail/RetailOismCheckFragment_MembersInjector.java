/*
 * Dagger members injector for RetailOismCheckFragment. Its injectMembers body is empty, so nothing
 * on the fragment is assigned.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RetailOismCheckFragment_MembersInjector implements MembersInjector<RetailOismCheckFragment> {
  @Override
  public void injectMembers(RetailOismCheckFragment instance) {
  }
}
