/*
 * Implements Dagger's Factory with no dependencies; its get never yields an object, since throw
 * null raises a NullPointerException on every call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewUpdsViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
