/*
 * Groups two empty Dagger modules for CalretecGroupChangeViewModel. BindsModule is installed in
 * the ViewModelComponent and KeyModule in the SingletonComponent, and neither module declares any
 * binding method.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
        topLevelClass = CalretecGroupChangeViewModel.class
)
public final class CalretecGroupChangeViewModel_HiltModules {

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn(SingletonComponent.class)
    public static final class KeyModule {
    }
}
