/*
 * Dagger factory for the comment view model's key module; its get takes no inputs and returns
 * Boolean.TRUE on every call. InstanceHolder creates one instance in its static initializer.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment;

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
public final class DisplacementDocumentCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new DisplacementDocumentCommentViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
