/*
 * Groups two empty Dagger modules for PrintReceiptViewModel. KeyModule is installed in the
 * activity-retained component and BindsModule in the view-model component. Neither module declares
 * any binding.
 */
package com.melrinia.cashdesk.android.dialog.printReceiptDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PrintReceiptViewModel.class
)
public final class PrintReceiptViewModel_HiltModules {
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }
}
