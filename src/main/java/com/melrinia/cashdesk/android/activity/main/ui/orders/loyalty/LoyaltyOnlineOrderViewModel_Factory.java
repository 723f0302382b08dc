/*
 * Declares a Dagger Factory type named for LoyaltyOnlineOrderViewModel, marked with Dagger's scope
 * and qualifier metadata annotations, none of which carries values.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LoyaltyOnlineOrderViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
