/*
 * Factory for the KeyModule entry of ValvotraScanViewModel. Each get call returns Boolean.TRUE.
 * The nested holder builds one instance in its static initializer when that class is first loaded.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan;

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
public final class ValvotraScanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  @SuppressWarnings("KotlinInternal")
  public final Object get() {
    return Boolean.TRUE;
  }

  @SuppressWarnings("KotlinInternal")
  public static final class InstanceHolder {
    static {
      // The instance is created and not assigned, so nothing keeps a reference to it.
      new ValvotraScanViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
