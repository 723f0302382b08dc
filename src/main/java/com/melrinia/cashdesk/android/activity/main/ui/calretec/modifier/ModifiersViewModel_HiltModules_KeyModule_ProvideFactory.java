/*
 * Supplies the constant Boolean.TRUE through Dagger's Factory interface for the ModifiersViewModel
 * key module.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModifiersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Boolean.TRUE is a shared constant, so every call returns the same object and allocates
    // nothing.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    // Creates a factory instance when the holder class is initialized
    static {
      new ModifiersViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
