/*
 * Dagger factory for the terminal list view model, marked as generated, with empty scope and
 * qualifier metadata and with unchecked and raw-type warnings suppressed.
 */
package com.melrinia.cashdesk.android.dialog.chooseTerminal;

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
public final class ChooseTerminalListDialogViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
