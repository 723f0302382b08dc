/*
 * Groups two Hilt modules for ListBeerKegOpeningViewModel: BindsModule installed in
 * ViewModelComponent and KeyModule installed in ActivityRetainedComponent, and neither one
 * declares a binding of its own.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ListBeerKegOpeningViewModel.class
)
public final class ListBeerKegOpeningViewModel_HiltModules {

    @InstallIn(ViewModelComponent.class)
    @dagger.Module
    public static abstract class BindsModule {
    }

    @InstallIn(ActivityRetainedComponent.class)
    @dagger.Module
    public static final class KeyModule {
    }
}
