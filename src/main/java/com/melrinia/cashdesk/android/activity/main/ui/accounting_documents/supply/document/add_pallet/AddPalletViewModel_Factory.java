/*
 * Dagger Factory registered for the add-pallet view model, marked as generated and carrying scope
 * and qualifier metadata annotations with no values set.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AddPalletViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
