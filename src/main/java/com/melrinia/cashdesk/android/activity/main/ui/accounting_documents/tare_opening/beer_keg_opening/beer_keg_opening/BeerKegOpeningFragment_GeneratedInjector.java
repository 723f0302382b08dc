/*
 * Hilt entry point installed in the fragment component; it declares the single injection method
 * that the component exposes for a BeerKegOpeningFragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BeerKegOpeningFragment.class)
@InstallIn({ FragmentComponent.class })
@GeneratedEntryPoint
public interface BeerKegOpeningFragment_GeneratedInjector {
    void injectBeerKegOpeningFragment(BeerKegOpeningFragment beerKegOpeningFragment);
}
