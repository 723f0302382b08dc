/*
 * Dagger Factory for the online-order restore ViewModel; its get returns nothing and throws null,
 * which Java raises as a NullPointerException.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.restore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RestoreOnlineOrderViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
