/*
 * Holds the two Hilt modules for SalesViewModel: KeyModule goes in the activity-retained component
 * and BindsModule in the ViewModel component. Both are empty, so neither contributes a binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = SalesViewModel.class)
public final class SalesViewModel_HiltModules {

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }
}
