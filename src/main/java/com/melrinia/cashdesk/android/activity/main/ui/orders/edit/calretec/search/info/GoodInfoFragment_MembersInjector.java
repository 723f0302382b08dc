/*
 * Implements Dagger's MembersInjector for GoodInfoFragment, the contract Dagger uses to fill a
 * fragment's injected fields. It has no fields and a no-argument constructor.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GoodInfoFragment_MembersInjector implements MembersInjector<GoodInfoFragment> {
  public GoodInfoFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(GoodInfoFragment instance) {
    throw null;
  }
}
