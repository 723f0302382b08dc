package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the key and binds modules that register SalesGroupFilterViewModel with Hilt.
 */
@OriginatingElement(topLevelClass = SalesGroupFilterViewModel.class)
public final class SalesGroupFilterViewModel_HiltModules {

    @Module
    @InstallIn
    public static final class KeyModule {
    }

    @Module
    @InstallIn
    public abstract static class BindsModule {
    }
}
