/*
 * Declares the Dagger Factory for the cash retail payment view model, carrying Dagger's scope and
 * qualifier metadata annotations.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CashRetailPaymentViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
