/*
 * Factory whose get hands back the shared Boolean.TRUE on each call. InstanceHolder's static
 * initializer creates one factory when that class is first initialized and discards it.
 */
package com.melrinia.cashdesk.android.dialog.sync;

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
public final class SyncViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SyncViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
