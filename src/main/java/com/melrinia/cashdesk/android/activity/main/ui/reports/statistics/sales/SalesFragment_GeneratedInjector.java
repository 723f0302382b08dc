/*
 * Entry point installed in the fragment component. Its single method injects a SalesFragment, and
 * Hilt_SalesFragment casts its component to this type on first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SalesFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SalesFragment_GeneratedInjector {
    void injectSalesFragment(SalesFragment salesFragment);
}
