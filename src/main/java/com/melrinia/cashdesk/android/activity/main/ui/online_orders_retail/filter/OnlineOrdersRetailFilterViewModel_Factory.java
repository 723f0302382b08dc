/*
 * Dagger Factory implementation whose scope and qualifier metadata annotations name no scope and
 * no qualifier.
 */
package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnlineOrdersRetailFilterViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
