/*
 * Declares the Dagger Factory named for the loyalty clients view model, with empty scope and
 * qualifier metadata; its get method returns an untyped Object.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoyaltyClientsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
