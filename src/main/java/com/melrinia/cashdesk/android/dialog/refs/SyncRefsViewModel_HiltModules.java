package com.melrinia.cashdesk.android.dialog.refs;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Both nested modules are empty and declare no bindings.
 */
@OriginatingElement
public final class SyncRefsViewModel_HiltModules {
    @dagger.Module
    @InstallIn
    public abstract static class BindsModule {
    }

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }
}
