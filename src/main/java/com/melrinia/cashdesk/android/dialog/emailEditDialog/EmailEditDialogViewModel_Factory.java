/*
 * Declares a Dagger Factory for the email edit view model, marked with Dagger's scope, qualifier
 * and generated annotations and exposing only get.
 */
package com.melrinia.cashdesk.android.dialog.emailEditDialog;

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
public final class EmailEditDialogViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
