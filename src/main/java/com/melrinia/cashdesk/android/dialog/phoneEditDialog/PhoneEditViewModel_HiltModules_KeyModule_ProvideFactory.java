/*
 * Dagger Factory without state: each get() call returns the shared Boolean.TRUE constant, and
 * loading InstanceHolder runs a static block that constructs one factory.
 */
package com.melrinia.cashdesk.android.dialog.phoneEditDialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PhoneEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new PhoneEditViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
