/*
 * Dagger Factory type for the sales view model, marked with empty scope and qualifier metadata, so
 * the binding is unscoped and unqualified.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.sales;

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
public final class SalesViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
