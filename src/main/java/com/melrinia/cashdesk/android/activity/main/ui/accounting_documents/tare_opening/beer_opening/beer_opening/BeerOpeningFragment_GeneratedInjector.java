/*
 * Hilt entry point in FragmentComponent; Hilt_BeerOpeningFragment casts its component to this
 * interface and calls injectBeerOpeningFragment on its first attach only.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BeerOpeningFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BeerOpeningFragment_GeneratedInjector
{
    void injectBeerOpeningFragment(BeerOpeningFragment beerOpeningFragment);
}
