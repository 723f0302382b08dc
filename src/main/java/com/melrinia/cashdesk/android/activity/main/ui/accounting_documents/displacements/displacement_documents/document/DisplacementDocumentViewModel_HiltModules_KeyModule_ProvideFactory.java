/*
 * Implements Dagger's raw Factory interface, and its get method always returns Boolean.TRUE. The
 * rawtypes and unchecked suppressions cover the use of Factory without a type argument.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document;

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
public final class DisplacementDocumentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new DisplacementDocumentViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
