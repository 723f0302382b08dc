/*
 * Holds two empty Dagger modules for the reports view model, BindsModule in
 * ActivityRetainedComponent and KeyModule in ViewModelComponent; neither declares a binding
 * itself.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = ReportsViewModel.class
)
public final class ReportsViewModel_HiltModules {
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static final class KeyModule {
    }
}
