/*
 * Dagger factory that creates a new InterdictionOfAlcComDialogViewModel with no arguments on every
 * get() call, so separate calls never share an instance through this factory.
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
public final class InterdictionOfAlcComDialogViewModel_Factory implements Factory {
  @Override
  public Object get() {
    return new InterdictionOfAlcComDialogViewModel();
  }

  // Its static block builds one factory when this holder class is first initialized, and keeps no
  // reference to it.
  public static final class InstanceHolder {
    static {
      new InterdictionOfAlcComDialogViewModel_Factory();
    }
  }
}
