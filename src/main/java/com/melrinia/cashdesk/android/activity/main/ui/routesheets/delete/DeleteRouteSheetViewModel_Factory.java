/*
 * Dagger Factory for the route sheet deletion view model; its scope and qualifier metadata
 * annotations carry no values, so no scope or qualifier is declared for it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.delete;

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
public final class DeleteRouteSheetViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
