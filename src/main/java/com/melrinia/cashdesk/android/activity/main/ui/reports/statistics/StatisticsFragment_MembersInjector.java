/*
 * Dagger MembersInjector for StatisticsFragment. Its injectMembers body is empty, so applying it
 * leaves the fragment unchanged, and its only constructor takes no arguments.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatisticsFragment_MembersInjector implements MembersInjector<StatisticsFragment> {
  public StatisticsFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(StatisticsFragment instance) {
  }
}
