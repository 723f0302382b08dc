package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for ValvotraScanViewModel. Its metadata annotations declare no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ValvotraScanViewModel_Factory implements Factory {
  @Override
  @SuppressWarnings("KotlinInternal")
  public final Object get() {
    throw null;
  }
}
