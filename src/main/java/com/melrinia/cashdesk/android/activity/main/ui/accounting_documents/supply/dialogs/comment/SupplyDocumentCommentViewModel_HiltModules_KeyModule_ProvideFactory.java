/*
 * Dagger Factory for the comment view model's key module, whose get hands back a Boolean value.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupplyDocumentCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Boolean.TRUE is a shared constant, so every call returns the same instance rather than a new
    // Boolean.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SupplyDocumentCommentViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
