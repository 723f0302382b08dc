/*
 * Groups two Dagger modules for NewUpdsViewModel: BindsModule installed in ViewModelComponent and
 * KeyModule in ActivityRetainedComponent; neither declares a binding in the code here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = NewUpdsViewModel.class
)
public final class NewUpdsViewModel_HiltModules {
    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }
}
