/*
 * Groups two Dagger modules for the box scan view model. BindsModule is installed in
 * ViewModelComponent and KeyModule in ActivityRetainedComponent. Both have empty bodies, so
 * neither contributes bindings itself here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

    @OriginatingElement(
            topLevelClass = BoxScanViewModel.class
    )
    public final class BoxScanViewModel_HiltModules {
        @Module
        @InstallIn(ViewModelComponent.class)
        public abstract static class BindsModule {
        }

        @Module
        @InstallIn(ActivityRetainedComponent.class)
        public static final class KeyModule {
        }
    }
