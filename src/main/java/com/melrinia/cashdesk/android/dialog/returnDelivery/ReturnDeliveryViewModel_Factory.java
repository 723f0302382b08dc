/*
 * Dagger Factory carrying Dagger's metadata annotations with no qualifier or scope values; its
 * only method, get, behaves as its inline comment states.
 */
package com.melrinia.cashdesk.android.dialog.returnDelivery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReturnDeliveryViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
