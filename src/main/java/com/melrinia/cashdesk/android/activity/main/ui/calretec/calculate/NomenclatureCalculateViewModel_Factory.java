/*
 * Dagger factory class registered for NomenclatureCalculateViewModel; being a Factory, it is asked
 * for an instance through get() when the view model is needed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NomenclatureCalculateViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
