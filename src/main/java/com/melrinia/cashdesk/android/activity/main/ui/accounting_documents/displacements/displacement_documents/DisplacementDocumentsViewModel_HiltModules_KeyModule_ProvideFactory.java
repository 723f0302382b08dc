/*
 * Dagger factory for the key module that always returns Boolean.TRUE from get. Dagger calls get
 * whenever the binding it backs is requested, and no other state is involved.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisplacementDocumentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new DisplacementDocumentsViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
