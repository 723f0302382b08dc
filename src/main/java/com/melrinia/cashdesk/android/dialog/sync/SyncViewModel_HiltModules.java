/*
 * Pairs two Dagger modules linked to SyncViewModel through OriginatingElement, both installed in
 * ViewModelComponent. Both are empty, so neither contributes a binding.
 */
package com.melrinia.cashdesk.android.dialog.sync;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = SyncViewModel.class)
public final class SyncViewModel_HiltModules {
    
    @Module()
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }
    
    @Module()
    @InstallIn(ViewModelComponent.class)
    public static final class KeyModule {
    }
}
