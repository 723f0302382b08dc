/*
 * Dagger Factory for OpenedBeerKegViewModel, marked with empty qualifier and scope metadata, and
 * holding no dependency providers.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata({})
@ScopeMetadata
@DaggerGenerated
public final class OpenedBeerKegViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
