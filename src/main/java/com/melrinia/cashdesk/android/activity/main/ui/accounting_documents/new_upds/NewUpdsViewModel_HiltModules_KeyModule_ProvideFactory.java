/*
 * Dagger Factory with no dependencies whose get returns Boolean.TRUE on every call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewUpdsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            // Runs once, when InstanceHolder is first initialized; the instance built here is not
            // kept in any field.
            new NewUpdsViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
