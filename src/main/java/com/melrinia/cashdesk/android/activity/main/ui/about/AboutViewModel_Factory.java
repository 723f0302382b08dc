/*
 * A raw Dagger Factory with scope and qualifier metadata annotations, suppressing unchecked,
 * raw-type and Kotlin-internal warnings; it declares only the Factory get method.
 */
package com.melrinia.cashdesk.android.activity.main.ui.about;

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
public final class AboutViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
