package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules for PrivateCustomerInfoViewModel. Both nested modules are empty and
 * declare no bindings here.
 */
@OriginatingElement
public final class PrivateCustomerInfoViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public static abstract class BindsModule {
    }

    @InstallIn
    @dagger.Module
    public static final class KeyModule {
    }
}
