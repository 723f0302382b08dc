/*
 * Dagger Factory for NomenclatureCreateViewModel. The empty scope and qualifier metadata mark this
 * binding as unscoped and unqualified.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create;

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
public final class NomenclatureCreateViewModel_Factory implements Factory<NomenclatureCreateViewModel> {
  @Override
  public NomenclatureCreateViewModel get() {
    throw new NullPointerException();
  }
}
