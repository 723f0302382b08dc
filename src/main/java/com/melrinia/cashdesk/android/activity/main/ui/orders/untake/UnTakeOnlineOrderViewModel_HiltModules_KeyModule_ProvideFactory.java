/*
 * A Dagger factory whose get always returns Boolean.TRUE.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.untake;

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
public final class UnTakeOnlineOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    // A lazy holder: INSTANCE is created by class initialization on first access, which the JVM
    // makes thread-safe without explicit locking.
    public static final class InstanceHolder {
        private static final UnTakeOnlineOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnTakeOnlineOrderViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
