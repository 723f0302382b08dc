/*
 * Dagger members injector for OnlineOrderFragment. injectMembers leaves the fragment it is given
 * unchanged, setting no field and calling no method.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OnlineOrderFragment_MembersInjector implements MembersInjector<OnlineOrderFragment> {
  @Override
  public void injectMembers(OnlineOrderFragment instance) {
  }
}
