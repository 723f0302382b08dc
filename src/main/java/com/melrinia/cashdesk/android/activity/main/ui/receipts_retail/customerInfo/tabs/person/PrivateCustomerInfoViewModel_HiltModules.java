/*
 * Holds two empty Dagger modules linked to PrivateCustomerInfoViewModel by OriginatingElement:
 * BindsModule is installed in ViewModelComponent and KeyModule in ActivityRetainedComponent, and
 * neither body declares a binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PrivateCustomerInfoViewModel.class
)
public final class PrivateCustomerInfoViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
    }

    @InstallIn(ActivityRetainedComponent.class)
    @dagger.Module
    public static final class KeyModule {
    }
}
