/*
 * Groups two empty Dagger modules for the recipe-entry view model: BindsModule installed in
 * ActivityRetainedComponent and KeyModule installed in ViewModelComponent, neither declaring a
 * binding of its own.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = RecipeEnterViewModel.class
)
public final class RecipeEnterViewModel_HiltModules {
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static final class KeyModule {
    }
}
