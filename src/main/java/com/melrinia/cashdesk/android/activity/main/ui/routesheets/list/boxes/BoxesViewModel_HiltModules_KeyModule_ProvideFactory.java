/*
 * Dagger factory for the BoxesViewModel key module whose get call returns the constant
 * Boolean.TRUE on every call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BoxesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  /**
   * Its static initializer creates a factory instance when this holder class is first initialized.
   */
  public static final class InstanceHolder {
    static {
      new BoxesViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
