/*
 * Dagger factory for the view model's key module. get() returns Boolean.TRUE on every call, so the
 * binding carries a fixed value rather than any state.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupplyDocumentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SupplyDocumentViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
