/*
 * Implements Dagger's Factory with a single get method; the empty QualifierMetadata and
 * ScopeMetadata annotations record no qualifier and no scope.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TareOpeningViewModel_Factory implements Factory
{
    @Override
    public final Object get() {
        throw null;
    }
}
