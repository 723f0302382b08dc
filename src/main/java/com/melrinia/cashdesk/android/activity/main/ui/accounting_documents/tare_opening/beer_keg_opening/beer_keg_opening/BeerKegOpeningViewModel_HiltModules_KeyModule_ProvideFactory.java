/*
 * Implements Dagger's Factory with a get that returns Boolean.TRUE on every call, taking no inputs
 * and keeping no state.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BeerKegOpeningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The same boxed constant comes back each time, so results from separate calls are also
    // identical by reference.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new BeerKegOpeningViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
