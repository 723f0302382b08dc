/*
 * Two empty Dagger modules for the refund view model: BindsModule is installed in the
 * activity-retained component and KeyModule in the view model component, and neither adds bindings
 * here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = RefundViewModel.class
)
public final class RefundViewModel_HiltModules {
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static final class KeyModule {
    }
}
