/*
 * Dagger MembersInjector for TradeObjectsManagementFragment whose injectMembers has an empty body,
 * so calling it leaves the passed instance unchanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TradeObjectsManagementFragment_MembersInjector implements MembersInjector<TradeObjectsManagementFragment> {
  @Override
  public void injectMembers(TradeObjectsManagementFragment instance) {
  }
}
