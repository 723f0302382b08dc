/*
 * Acts as Dagger's members injector for the edit-client fragment; its injectMembers makes no
 * change to the instance it receives.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EditLoyaltyClientFragment_MembersInjector implements MembersInjector<EditLoyaltyClientFragment> {
  @Override
  public void injectMembers(EditLoyaltyClientFragment instance) {
  }
}
