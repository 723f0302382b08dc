/*
 * Dagger Factory for the key module of AddTerminalViewModel. get hands back the shared
 * Boolean.TRUE object every time, and the class keeps no state.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddTerminalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {

        static {
            new AddTerminalViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
