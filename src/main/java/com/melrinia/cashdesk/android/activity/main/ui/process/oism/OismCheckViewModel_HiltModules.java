/*
 * Groups the two Hilt modules linked to OismCheckViewModel through OriginatingElement:
 * BindsModule, installed in ViewModelComponent, and KeyModule, installed in
 * ActivityRetainedComponent. Neither declares any binding method in its body.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = OismCheckViewModel.class
)
public final class OismCheckViewModel_HiltModules {
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }
}
