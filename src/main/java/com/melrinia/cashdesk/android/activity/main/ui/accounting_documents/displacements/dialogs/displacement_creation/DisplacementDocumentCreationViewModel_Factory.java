/*
 * Dagger Factory class tied to the creation dialog's view model, implementing the raw Factory
 * interface with no fields or constructor parameters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation;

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
public final class DisplacementDocumentCreationViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
