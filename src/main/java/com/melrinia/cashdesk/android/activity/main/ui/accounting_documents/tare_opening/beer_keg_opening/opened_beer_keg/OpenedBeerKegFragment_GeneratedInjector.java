/*
 * Hilt entry point installed in FragmentComponent; Hilt_OpenedBeerKegFragment casts its component
 * to this interface and calls the inject method on its first attach only.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OpenedBeerKegFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OpenedBeerKegFragment_GeneratedInjector
{
    void injectOpenedBeerKegFragment(OpenedBeerKegFragment openedBeerKegFragment);
}
