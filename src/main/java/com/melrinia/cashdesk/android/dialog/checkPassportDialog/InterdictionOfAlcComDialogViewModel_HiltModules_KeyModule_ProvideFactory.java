/*
 * Dagger factory whose get() returns the shared Boolean.TRUE constant on every call, with no
 * inputs, no state and no new allocation.
 */
package com.melrinia.cashdesk.android.dialog.checkPassportDialog;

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
public final class InterdictionOfAlcComDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  // Its static block creates one factory when this holder class first initializes, and keeps no
  // reference to it.
  public static final class InstanceHolder {
    static {
      new InterdictionOfAlcComDialogViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
