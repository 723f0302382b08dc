/*
 * Dagger factory that returns Boolean.TRUE from every get call and keeps no state. Its
 * InstanceHolder class stores one shared instance, created when the holder is first loaded, so the
 * same object can serve every request.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund;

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
public final class ConfirmRefundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static final ConfirmRefundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmRefundViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
