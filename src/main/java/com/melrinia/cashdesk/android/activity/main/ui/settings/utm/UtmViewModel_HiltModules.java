/*
 * Groups the Hilt modules tied to UtmViewModel: KeyModule is installed in the activity-retained
 * component and BindsModule in the view-model component. Neither nested class declares any binding
 * here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.utm;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = UtmViewModel.class
)
public final class UtmViewModel_HiltModules {
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }
}
