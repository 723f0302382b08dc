/*
 * Factory class for the ProvideOnlineOrdersSubStatusesDao binding in DatabaseModule, implementing
 * Dagger's raw Factory interface, whose only method get() returns Object.
 */
package com.melrinia.cashdesk.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideOnlineOrdersSubStatusesDaoFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
