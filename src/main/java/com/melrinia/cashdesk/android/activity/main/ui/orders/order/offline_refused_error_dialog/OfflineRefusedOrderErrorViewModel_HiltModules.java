/*
 * Groups two empty Dagger modules for the offline refused order view model: BindsModule is
 * installed in the activity-retained component and KeyModule in the view model component, and
 * neither declares any binding here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refused_error_dialog;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = OfflineRefusedOrderErrorViewModel.class
)
public final class OfflineRefusedOrderErrorViewModel_HiltModules {
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static final class KeyModule {
    }
}
