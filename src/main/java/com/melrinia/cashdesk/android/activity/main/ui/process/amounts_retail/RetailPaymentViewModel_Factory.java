/*
 * Dagger Factory type for RetailPaymentViewModel, marked with DaggerGenerated, ScopeMetadata and
 * QualifierMetadata, and implementing the raw Factory interface.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetailPaymentViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
