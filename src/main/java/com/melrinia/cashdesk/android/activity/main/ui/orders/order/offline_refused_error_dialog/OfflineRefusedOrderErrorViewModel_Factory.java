/*
 * Dagger factory that builds a new OfflineRefusedOrderErrorViewModel on every get call, using its
 * no-argument constructor. The factory holds no state, so InstanceHolder keeps one shared
 * instance, created when the holder class is first used.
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
public final class OfflineRefusedOrderErrorViewModel_Factory implements Factory<OfflineRefusedOrderErrorViewModel> {
    @Override
    public final OfflineRefusedOrderErrorViewModel get() {
        return new OfflineRefusedOrderErrorViewModel();
    }

    public static final class InstanceHolder {
        static final OfflineRefusedOrderErrorViewModel_Factory INSTANCE = new OfflineRefusedOrderErrorViewModel_Factory();
    }
}
