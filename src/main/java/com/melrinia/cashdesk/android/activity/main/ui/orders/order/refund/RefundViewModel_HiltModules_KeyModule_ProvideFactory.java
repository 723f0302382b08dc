/*
 * Stateless Dagger factory whose get returns Boolean.TRUE every time. InstanceHolder keeps a
 * single shared instance, created on first access to the holder class, so no caller needs to
 * allocate its own.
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
public final class RefundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static final RefundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RefundViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
