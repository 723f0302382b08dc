/*
 * Provides Boolean.TRUE from every get call; the constructor takes nothing and the factory holds
 * no state, so any instance behaves the same.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box;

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
    "KotlinInternalInJava",
    "cast"
})
public final class AddBoxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  public AddBoxViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  // The nested holder keeps one shared instance, built when InstanceHolder is first initialized
  // rather than when the outer class loads, so callers can reuse it.
  public static final class InstanceHolder {
    static final AddBoxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddBoxViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
