/*
 * Dagger factory class for GoodsSearchViewModel, marked with Dagger's scope and qualifier metadata
 * annotations; it declares no fields.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoodsSearchViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
