/*
 * Groups the two Dagger modules tied to AddTerminalViewModel. BindsModule goes into
 * ViewModelComponent and KeyModule into SingletonComponent. Both bodies are empty, so neither
 * contributes bindings of its own.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = AddTerminalViewModel.class)
public final class AddTerminalViewModel_HiltModules {

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn(SingletonComponent.class)
    public static final class KeyModule {
    }

}
