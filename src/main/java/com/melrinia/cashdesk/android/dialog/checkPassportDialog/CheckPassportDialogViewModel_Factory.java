/*
 * Dagger factory that builds a fresh CheckPassportDialogViewModel with no arguments on each get()
 * call, so this factory never shares one instance between callers.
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
public final class CheckPassportDialogViewModel_Factory implements Factory {
  @Override
  public Object get() {
    return new CheckPassportDialogViewModel();
  }

  // Its static block constructs one factory when this holder class is first initialized, and keeps
  // no reference to it.
  public static final class InstanceHolder {
    static {
      new CheckPassportDialogViewModel_Factory();
    }
  }
}
