/*
 * Dagger Factory for BeerOpeningViewModel, marked with empty qualifier and scope metadata, and
 * holding no dependency providers.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata({})
@ScopeMetadata
@DaggerGenerated
public final class BeerOpeningViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
