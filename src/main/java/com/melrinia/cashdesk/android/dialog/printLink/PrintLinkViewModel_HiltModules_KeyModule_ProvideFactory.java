/*
 * Dagger factory belonging to the print link view model's KeyModule. Its get() returns
 * Boolean.TRUE on every call and reads no state.
 */
package com.melrinia.cashdesk.android.dialog.printLink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PrintLinkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new PrintLinkViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
