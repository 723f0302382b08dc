/*
 * Dagger Factory taking no dependencies whose get returns Boolean.TRUE each time it is called.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewUpdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            // Runs once, when InstanceHolder is first initialized; the new instance is not stored
            // anywhere.
            new NewUpdViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
