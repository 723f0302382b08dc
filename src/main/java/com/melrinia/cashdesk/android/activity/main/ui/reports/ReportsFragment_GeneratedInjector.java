/*
 * Hilt entry point installed in FragmentComponent; the reports base fragment casts its component
 * to this interface and calls the method to inject ReportsFragment once on attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ReportsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReportsFragment_GeneratedInjector {
    void injectReportsFragment(ReportsFragment reportsFragment);
}
