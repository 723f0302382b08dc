/*
 * Raw, untyped Dagger Factory marked with Dagger's scope and qualifier metadata annotations, with
 * unchecked and rawtypes warnings suppressed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan;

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
public final class EditMarkCodesScanViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
