/*
 * Dagger factory whose get always returns Boolean.TRUE, the value tied to the keg view model's
 * key. InstanceHolder creates one instance when that holder class is initialised.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.opened_beer_keg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpenedBeerKegViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new OpenedBeerKegViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
