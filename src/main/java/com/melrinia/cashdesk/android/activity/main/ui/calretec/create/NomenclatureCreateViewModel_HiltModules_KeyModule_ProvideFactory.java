/*
 * Factory behind KeyModule that supplies Boolean.TRUE on every call. Because it holds no state,
 * one shared instance is enough.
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
public final class NomenclatureCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  // Holder idiom: the single INSTANCE is created when this nested class is first loaded, with no
  // locking needed.
  public static final class InstanceHolder {
    static final NomenclatureCreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NomenclatureCreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
