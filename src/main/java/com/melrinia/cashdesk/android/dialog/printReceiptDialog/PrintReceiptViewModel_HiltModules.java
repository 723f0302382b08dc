package com.melrinia.cashdesk.android.dialog.printReceiptDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules registering PrintReceiptViewModel; KeyModule and BindsModule here declare no
 * members.
 */
@OriginatingElement
public final class PrintReceiptViewModel_HiltModules {
    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn
    public abstract static class BindsModule {
    }
}
