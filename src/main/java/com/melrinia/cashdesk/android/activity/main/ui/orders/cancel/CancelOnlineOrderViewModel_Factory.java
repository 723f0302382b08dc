/*
 * Raw Dagger Factory that carries Dagger's scope, qualifier and marker annotations, with unchecked
 * and raw-type warnings suppressed for its untyped Object get().
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CancelOnlineOrderViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
