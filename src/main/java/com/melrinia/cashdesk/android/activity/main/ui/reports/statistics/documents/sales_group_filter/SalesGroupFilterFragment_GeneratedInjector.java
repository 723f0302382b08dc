package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component uses to inject SalesGroupFilterFragment. Its method takes no
 * fragment argument.
 */
@OriginatingElement(topLevelClass = SalesGroupFilterFragment.class)
@InstallIn
@GeneratedEntryPoint
public interface SalesGroupFilterFragment_GeneratedInjector {
    void injectSalesGroupFilterFragment(SalesGroupFilterFragment salesGroupFilterFragment);
}
