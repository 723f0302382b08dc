/*
 * Dagger Factory tied to ReceiptsRetailViewModel, carrying scope and qualifier metadata
 * annotations with no values; get is its single member and builds no view model itself.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail;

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
    "KotlinInternalInJava",
    "cast"
})
public final class ReceiptsRetailViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
