/*
 * Ties two empty Dagger modules to OpenedBeerKegViewModel through OriginatingElement: BindsModule
 * installs into ViewModelComponent and KeyModule into ActivityRetainedComponent, so both join
 * those components' graphs.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OpenedBeerKegViewModel.class
)
public final class OpenedBeerKegViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
