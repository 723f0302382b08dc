/*
 * Dagger Factory for the picture view model's key module; each get call yields the same constant
 * true value.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture;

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
public final class NomenclaturePictureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Hands back the shared Boolean.TRUE instance instead of boxing a new value.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Executes once, when the holder class initialises, creating a single factory instance.
      new NomenclaturePictureViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
