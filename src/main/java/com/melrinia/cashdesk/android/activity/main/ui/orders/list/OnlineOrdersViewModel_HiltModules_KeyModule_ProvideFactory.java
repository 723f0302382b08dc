/*
 * Factory for the key module's provided value; get returns Boolean.TRUE on every call and has no
 * dependencies to resolve. It carries Dagger's qualifier and scope metadata annotations with no
 * entries.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OnlineOrdersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new OnlineOrdersViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
