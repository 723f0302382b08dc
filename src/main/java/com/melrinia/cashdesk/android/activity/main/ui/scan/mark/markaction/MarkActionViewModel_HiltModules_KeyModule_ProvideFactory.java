/*
 * Supplies Boolean.TRUE from the get method of the key module's factory. InstanceHolder keeps one
 * shared factory instance, which the JVM creates lazily and thread-safely the first time the
 * holder class is initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction;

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
    "KotlinInternalInJava",
    "cast"
})
public final class MarkActionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final MarkActionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarkActionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
