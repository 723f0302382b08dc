/*
 * Hilt entry point in the fragment component. Hilt_ValvotraReportDialogFragment casts its
 * generated component to this type and calls injectValvotraReportDialogFragment on the first
 * attach only.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.valvotra;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ValvotraReportDialogFragment.class
)
public interface ValvotraReportDialogFragment_GeneratedInjector {
  void injectValvotraReportDialogFragment(ValvotraReportDialogFragment valvotraReportDialogFragment);
}
