/*
 * Entry-point interface installed in Hilt's FragmentComponent; the base fragment casts its
 * component to this type and calls the method to inject ListBeerKegOpeningFragment's fields.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ListBeerKegOpeningFragment.class
)
@GeneratedEntryPoint
public interface ListBeerKegOpeningFragment_GeneratedInjector {
    void injectListBeerKegOpeningFragment(ListBeerKegOpeningFragment listBeerKegOpeningFragment);
}
