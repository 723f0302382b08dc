/*
 * Raw-typed Dagger factory with no dependencies whose get returns Boolean.TRUE every time; its
 * nested holder builds one instance in a static initializer when that holder is initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply;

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
public final class SupplyDocumentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SupplyDocumentsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
