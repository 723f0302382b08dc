/*
 * Raw-typed Dagger factory declared for SupplyDocumentsViewModel, carrying Dagger's scope and
 * qualifier metadata annotations with no scope or qualifier named in them.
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
public final class SupplyDocumentsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
