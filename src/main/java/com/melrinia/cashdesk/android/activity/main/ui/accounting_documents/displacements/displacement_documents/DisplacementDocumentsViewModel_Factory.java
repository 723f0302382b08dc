package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the view model; get() never yields an instance, see the comment inside.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisplacementDocumentsViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        // Always fails with a NullPointerException; no instance is provided here.
        throw null;
    }
}
