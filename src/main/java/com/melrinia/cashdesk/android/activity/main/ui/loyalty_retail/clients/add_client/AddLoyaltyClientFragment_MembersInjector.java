/*
 * Serves as Dagger's members injector for the add-client fragment; injectMembers leaves the passed
 * instance unchanged, so this type sets no fields.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AddLoyaltyClientFragment_MembersInjector implements MembersInjector<AddLoyaltyClientFragment> {
  @Override
  public void injectMembers(AddLoyaltyClientFragment instance) {
  }
}
