/*
 * Dagger factory tied to KeyModule of the terminal list view model. get returns the constant
 * Boolean.TRUE each time and holds no state, and the nested InstanceHolder constructs one instance
 * in its static initializer.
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
public final class ChooseTerminalListDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ChooseTerminalListDialogViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
