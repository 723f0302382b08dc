/*
 * Dagger factory for the KeyModule of MarkCodesScanViewModel. get() returns Boolean.TRUE on each
 * call and needs no dependencies.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark;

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
public final class MarkCodesScanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The same boxed constant is returned on every call, so callers can compare results by
    // reference.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    // Loading the holder creates the factory instance.
    static {
      new MarkCodesScanViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
