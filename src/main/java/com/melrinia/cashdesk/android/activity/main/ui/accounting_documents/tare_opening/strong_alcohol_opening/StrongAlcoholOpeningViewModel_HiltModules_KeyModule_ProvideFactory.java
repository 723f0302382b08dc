/*
 * Dagger factory whose get always returns Boolean.TRUE, so every call yields the same value. It
 * needs no dependencies.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "cast",
        "deprecation"
    }
)
public final class StrongAlcoholOpeningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  // Its static initializer builds one factory instance the first time this holder class is
  // initialized.
  public static final class InstanceHolder {
    static {
      new StrongAlcoholOpeningViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
