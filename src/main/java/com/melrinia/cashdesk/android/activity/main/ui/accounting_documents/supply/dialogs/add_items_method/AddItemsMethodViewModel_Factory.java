/*
 * Dagger Factory for the add-items-method view model, marked as Dagger code with empty qualifier
 * and scope metadata, and with unchecked and raw-type warnings suppressed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.add_items_method;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddItemsMethodViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
