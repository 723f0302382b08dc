/*
 * Entry point installed in the Hilt fragment component. The component implements
 * injectStatisticsFragment, and Hilt_StatisticsFragment calls it once on attach to inject the
 * fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StatisticsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StatisticsFragment_GeneratedInjector {
  void injectStatisticsFragment(StatisticsFragment statisticsFragment);
}
