/*
 * A raw Dagger Factory carrying empty scope and qualifier metadata, so it marks no scope or
 * qualifier; get returns Object because Factory is implemented raw.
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
public final class WeightViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
