/*
 * Dagger Factory class for AddTerminalViewModel, carrying empty qualifier and scope metadata. It
 * has no fields or constructor parameters.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddTerminalViewModel_Factory implements Factory {

    @Override
    public final Object get() {
        throw null;
    }
}
