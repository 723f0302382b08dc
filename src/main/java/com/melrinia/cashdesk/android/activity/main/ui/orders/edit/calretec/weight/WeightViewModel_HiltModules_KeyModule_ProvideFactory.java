/*
 * A raw Dagger Factory with empty scope and qualifier metadata whose get hands back Boolean.TRUE
 * on every call, reading no state.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight;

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
public final class WeightViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  // Loading this holder class runs its static initializer, which constructs one factory instance.
  public static final class InstanceHolder {
    static {
      new WeightViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
