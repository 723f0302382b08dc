/*
 * Supplies the constant Boolean.TRUE through a Dagger Factory tied to the view model's key module.
 * InstanceHolder's static block builds one instance when that holder class is initialized, but
 * keeps no reference to it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.related;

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
public final class RelatedGoodsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new RelatedGoodsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
