/*
 * Holds two Dagger modules for NewUpdViewModel: BindsModule installed in ViewModelComponent and
 * KeyModule installed in ActivityRetainedComponent; neither declares any binding in the code shown
 * here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = NewUpdViewModel.class
)
public final class NewUpdViewModel_HiltModules {
    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }
}
