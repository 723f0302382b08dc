/*
 * Implements Dagger's Factory with a get that hands back Boolean.TRUE on every call, using no
 * inputs or fields.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenedBeerKegDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Loading InstanceHolder runs this static block, which builds one factory and keeps no
      // reference to it.
      new OpenedBeerKegDialogViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
