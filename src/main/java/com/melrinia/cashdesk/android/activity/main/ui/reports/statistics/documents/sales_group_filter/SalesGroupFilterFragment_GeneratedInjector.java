package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point whose inject method Hilt_SalesGroupFilterFragment calls once, on first attach, with the instance
 * to inject.
 */
@OriginatingElement(topLevelClass = SalesGroupFilterFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SalesGroupFilterFragment_GeneratedInjector {
    void injectSalesGroupFilterFragment(SalesGroupFilterFragment salesGroupFilterFragment);
}
