/*
 * Hilt entry point installed in the fragment component. Hilt_PeriodReportFragment casts its
 * generated component to this interface and calls injectPeriodReportFragment once, on the first
 * attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PeriodReportFragment.class
)
public interface PeriodReportFragment_GeneratedInjector {
  void injectPeriodReportFragment(PeriodReportFragment periodReportFragment);
}
