/*
 * Stateless Dagger Factory with no fields and no constructor parameters; get() ignores all context
 * and returns the same Boolean.TRUE object on every call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects;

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
public final class TradeObjectsManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new TradeObjectsManagementViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
