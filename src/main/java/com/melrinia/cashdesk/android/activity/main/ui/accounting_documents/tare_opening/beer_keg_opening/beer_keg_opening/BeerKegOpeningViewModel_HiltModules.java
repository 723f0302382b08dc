/*
 * Groups two Dagger modules installed in Hilt's ViewModelComponent and tied to
 * BeerKegOpeningViewModel by OriginatingElement: an abstract BindsModule and a final KeyModule.
 * Neither of them declares any method.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = BeerKegOpeningViewModel.class)
public final class BeerKegOpeningViewModel_HiltModules
{
    @dagger.Module
    @InstallIn({ ViewModelComponent.class })
    public abstract static class BindsModule
    {
    }
    
    @dagger.Module
    @InstallIn({ ViewModelComponent.class })
    public static final class KeyModule
    {
    }
}
