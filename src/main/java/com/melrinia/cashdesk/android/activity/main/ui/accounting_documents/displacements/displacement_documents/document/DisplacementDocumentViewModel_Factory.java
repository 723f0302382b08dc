/*
 * Implements Dagger's raw Factory interface for the document view model binding, with a get method
 * that takes no dependencies.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisplacementDocumentViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
