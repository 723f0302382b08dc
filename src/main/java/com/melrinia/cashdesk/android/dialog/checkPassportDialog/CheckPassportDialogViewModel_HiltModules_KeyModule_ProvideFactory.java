/*
 * Dagger factory whose get() returns the same Boolean.TRUE constant on every call, with no inputs
 * and no state.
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
public final class CheckPassportDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  // Its static block constructs one factory when this holder class first initializes, and keeps no
  // reference to it.
  public static final class InstanceHolder {
    static {
      new CheckPassportDialogViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
