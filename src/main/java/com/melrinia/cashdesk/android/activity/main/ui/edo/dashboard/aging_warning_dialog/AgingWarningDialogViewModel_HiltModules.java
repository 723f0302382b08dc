/*
 * Registers AgingWarningDialogViewModel with Hilt's view-model component. KeyModule contributes a
 * true entry to a string-keyed Boolean map under the view model's fully qualified class name.
 * BindsModule, installed in the same component, declares no bindings.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@OriginatingElement(
        topLevelClass = AgingWarningDialogViewModel.class
)
public final class AgingWarningDialogViewModel_HiltModules {

    @Module
    @InstallIn({ViewModelComponent.class})
    public static final class KeyModule {
        @Provides
        @IntoMap
        @StringKey(
                value = "com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog.AgingWarningDialogViewModel"
        )
        public static boolean provide() {
            return true;
        }
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {}
}
