/*
 * Dagger Factory for MigrationViewModel, marked with Dagger's scope and qualifier metadata. It
 * implements the raw Factory type, so those warnings are suppressed.
 */
package com.melrinia.cashdesk.android.dialog.migrationLegacy;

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
public final class MigrationViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
