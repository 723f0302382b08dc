/*
 * Entry point installed in FragmentComponent whose single method injects an OpenedBeerKegDialog;
 * Hilt_OpenedBeerKegDialog casts its generated component to this interface and calls it during its
 * first onAttach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OpenedBeerKegDialog.class
)
@GeneratedEntryPoint
public interface OpenedBeerKegDialog_GeneratedInjector {
  void injectOpenedBeerKegDialog(OpenedBeerKegDialog openedBeerKegDialog);
}
