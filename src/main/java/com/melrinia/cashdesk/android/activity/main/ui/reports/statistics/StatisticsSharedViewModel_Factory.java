/*
 * Dagger Factory that creates a new StatisticsSharedViewModel on every get call and takes no
 * dependencies.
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
public final class StatisticsSharedViewModel_Factory implements Factory<StatisticsSharedViewModel> {
  @Override
  public final StatisticsSharedViewModel get() {
    return new StatisticsSharedViewModel();
  }

  // Holder idiom: the JVM builds INSTANCE once, thread-safely, the first time this nested class is
  // used.
  public static final class InstanceHolder {
    static final StatisticsSharedViewModel_Factory INSTANCE = new StatisticsSharedViewModel_Factory();
  }
}
