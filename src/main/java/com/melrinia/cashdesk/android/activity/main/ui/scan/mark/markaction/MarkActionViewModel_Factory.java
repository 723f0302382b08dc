/*
 * Registers a Dagger Factory type for MarkActionViewModel under Dagger's scope and qualifier
 * metadata annotations, with raw-type and Kotlin-internal warnings suppressed.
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
public final class MarkActionViewModel_Factory implements Factory<MarkActionViewModel> {
  @Override
  public final MarkActionViewModel get() {
    throw null;
  }
}
