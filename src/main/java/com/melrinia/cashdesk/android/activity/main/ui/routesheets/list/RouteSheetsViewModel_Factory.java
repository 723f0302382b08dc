/*
 * Declares a Dagger-generated Factory implementation for the route sheets list view model,
 * carrying scope and qualifier metadata annotations.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RouteSheetsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
