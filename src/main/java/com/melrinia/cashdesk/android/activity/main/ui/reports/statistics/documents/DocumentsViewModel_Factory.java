/*
 * Dagger Factory typed to DocumentsViewModel and marked with Dagger scope and qualifier metadata.
 * Its single get method carries the behaviour noted on it.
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
public final class DocumentsViewModel_Factory implements Factory<DocumentsViewModel> {
  // Never builds an instance; always fails with a NullPointerException.
  @Override
  public final DocumentsViewModel get() {
    throw null;
  }
}
