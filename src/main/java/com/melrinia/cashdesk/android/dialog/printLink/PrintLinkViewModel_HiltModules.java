package com.melrinia.cashdesk.android.dialog.printLink;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules registering PrintLinkViewModel; KeyModule and BindsModule declare no members.
 */
@OriginatingElement
public final class PrintLinkViewModel_HiltModules {
    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn
    public abstract static class BindsModule {
    }
}
