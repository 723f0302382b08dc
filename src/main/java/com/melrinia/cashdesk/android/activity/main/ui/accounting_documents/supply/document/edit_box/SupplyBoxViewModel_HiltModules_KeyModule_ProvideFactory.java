/*
 * Raw Dagger Factory with no inputs and no state that returns Boolean.TRUE on every get() call.
 * Its nested holder's static block builds one instance when that holder class is first
 * initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SupplyBoxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SupplyBoxViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
