package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the key and binds modules that register SalesViewModel with Hilt.
 */
@OriginatingElement(topLevelClass = SalesViewModel.class)
public final class SalesViewModel_HiltModules {

    @Module
    @InstallIn
    public static final class KeyModule {
    }

    @Module
    @InstallIn
    public abstract static class BindsModule {
    }
}
