/*
 * Dagger Factory for ChooseBoxViewModel, carrying Dagger's marker annotations with empty qualifier
 * and scope metadata, and with unchecked and raw-type warnings suppressed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box;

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
public final class ChooseBoxViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
