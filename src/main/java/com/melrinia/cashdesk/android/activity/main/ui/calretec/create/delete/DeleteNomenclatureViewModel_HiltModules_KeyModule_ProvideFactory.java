/*
 * Dagger Factory for the delete view model's key module; each get call returns the same constant
 * true value.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.delete;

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
public final class DeleteNomenclatureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Returns the shared Boolean.TRUE instance rather than allocating a new Boolean.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Runs once, when the holder class is first initialised, and builds one factory instance.
      new DeleteNomenclatureViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
