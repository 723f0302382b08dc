/*
 * Dagger factory whose get() returns Boolean.TRUE on every call and keeps no state. The static
 * block of InstanceHolder constructs a factory when that holder class is first initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan;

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
public final class CalretecScanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new CalretecScanViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
