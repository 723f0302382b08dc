/*
 * Dagger MembersInjector for GiveOnlineOrderDialog. Its injectMembers has an empty body, so
 * calling it sets nothing on the instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.give;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiveOnlineOrderDialog_MembersInjector implements MembersInjector<GiveOnlineOrderDialog> {
  @Override
  public void injectMembers(GiveOnlineOrderDialog instance) {
  }
}
