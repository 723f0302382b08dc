/*
 * Groups two empty Dagger modules for PrintLinkViewModel. KeyModule is installed in the
 * activity-retained component and BindsModule in the view-model component. Neither module declares
 * any binding.
 */
package com.melrinia.cashdesk.android.dialog.printLink;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PrintLinkViewModel.class
)
public final class PrintLinkViewModel_HiltModules {
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }
}
