/*
 * Members injector for CalretecFragment whose injectMembers sets nothing, so injection leaves the
 * fragment's fields unchanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CalretecFragment_MembersInjector implements MembersInjector<CalretecFragment> {
  @Override
  public void injectMembers(CalretecFragment instance) {
  }
}
