/*
 * Dagger Factory whose get returns the same Boolean.TRUE on every call, so it keeps no state and
 * needs no dependencies; its name ties it to InventoriesViewModel's KeyModule.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InventoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new InventoriesViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
