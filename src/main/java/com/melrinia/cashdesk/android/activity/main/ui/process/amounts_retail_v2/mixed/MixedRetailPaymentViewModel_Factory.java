/*
 * Raw-typed Dagger Factory for the mixed retail payment view model, with a single get() declared
 * to return a plain Object.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed;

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
public final class MixedRetailPaymentViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
