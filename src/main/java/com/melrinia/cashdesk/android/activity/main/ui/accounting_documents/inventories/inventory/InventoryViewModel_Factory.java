/*
 * Acts as the Dagger Factory for InventoryViewModel. Each call to get throws a
 * NullPointerException, because throw null throws one, so no instance is returned.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InventoryViewModel_Factory implements Factory<InventoryViewModel> {
  @Override
  public final InventoryViewModel get() {
    throw null;
  }
}
