/*
 * Dagger factory for a Boolean whose get always returns Boolean.TRUE, with no inputs or state.
 * InstanceHolder keeps a single shared instance, created the first time the holder class is
 * loaded, so callers need not allocate one.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refused_error_dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OfflineRefusedOrderErrorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static final OfflineRefusedOrderErrorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfflineRefusedOrderErrorViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
