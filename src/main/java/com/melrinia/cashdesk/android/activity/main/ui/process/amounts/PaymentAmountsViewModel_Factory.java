/*
 * Dagger Factory type for PaymentAmountsViewModel, carrying Dagger's scope and qualifier metadata
 * annotations. Its get() is the provider method Dagger calls for an instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@SuppressWarnings("rawtypes")
@QualifierMetadata
@DaggerGenerated
public final class PaymentAmountsViewModel_Factory implements Factory<PaymentAmountsViewModel> {
  @Override
  public final PaymentAmountsViewModel get() {
    throw null;
  }
}
