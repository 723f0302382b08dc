/*
 * Factory behind KeyModule's provided value. It takes no inputs, and get() returns Boolean.TRUE on
 * each call, so every request for this binding yields the same constant.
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
public final class NomenclatureCalculateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new NomenclatureCalculateViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
