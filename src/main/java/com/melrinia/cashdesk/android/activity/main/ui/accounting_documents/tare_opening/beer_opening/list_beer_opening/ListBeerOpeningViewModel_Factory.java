/*
 * Implements Dagger's Factory interface with no fields or constructor arguments. Its annotations
 * carry scope and qualifier metadata with no values and silence unchecked, cast and deprecation
 * warnings.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "cast",
        "deprecation"
    }
)
public final class ListBeerOpeningViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
