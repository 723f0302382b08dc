/*
 * Raw Dagger Factory marked as generated, with no fields or constructor dependencies; it offers
 * only the get method that the Factory contract requires.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.back;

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
public final class ConfirmBackViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
