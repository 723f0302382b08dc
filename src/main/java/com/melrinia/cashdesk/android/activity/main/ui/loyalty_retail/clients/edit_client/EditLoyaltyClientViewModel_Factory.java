/*
 * Declares a raw Dagger Factory for the edit-client view model, carrying qualifier and scope
 * metadata annotations that name no qualifier or scope.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class EditLoyaltyClientViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
