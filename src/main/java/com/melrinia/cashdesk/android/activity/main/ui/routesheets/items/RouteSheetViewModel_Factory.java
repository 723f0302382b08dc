/*
 * A Dagger Factory tied to RouteSheetViewModel, marked with empty scope and qualifier metadata so
 * that the graph treats its binding as unscoped and unqualified.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.items;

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
public final class RouteSheetViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
