/*
 * Dagger Factory typed to StatisticsViewModel and marked with Dagger's scope and qualifier
 * metadata. Its only member is the get method, whose behaviour is noted on it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics;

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
public final class StatisticsViewModel_Factory implements Factory<StatisticsViewModel> {
  // Never builds an instance; always fails with a NullPointerException.
  @Override
  public final StatisticsViewModel get() {
    throw null;
  }
}
