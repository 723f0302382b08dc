/*
 * Dagger Factory class for TerminalsViewModel, declared with empty qualifier and scope metadata
 * annotations. It has no fields or constructor parameters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TerminalsViewModel_Factory implements Factory {

    @Override
    public final Object get() {
        throw null;
    }
}
