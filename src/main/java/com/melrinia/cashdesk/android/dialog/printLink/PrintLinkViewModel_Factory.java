/*
 * Dagger factory class for the print link view model, carrying Dagger's qualifier and scope
 * metadata annotations.
 */
package com.melrinia.cashdesk.android.dialog.printLink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PrintLinkViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
