/*
 * Dagger Factory whose get returns Boolean.TRUE every time, so each caller receives the same
 * shared Boolean instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  // The JVM initializes this holder class, and so creates INSTANCE, only once, on first use and
  // thread-safely.
  public static final class InstanceHolder {
    static final DocumentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocumentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
