/*
 * Implements Dagger's Factory contract for CancelOrderSubStatusViewModel through a single get
 * method, with no constructor arguments and no held dependencies.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CancelOrderSubStatusViewModel_Factory implements Factory<CancelOrderSubStatusViewModel> {
  @Override
  public final CancelOrderSubStatusViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
