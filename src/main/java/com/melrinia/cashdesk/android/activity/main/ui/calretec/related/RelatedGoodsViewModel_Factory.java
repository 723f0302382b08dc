/*
 * Declares a Dagger Factory for the related-goods view model, marked with scope and qualifier
 * metadata and with unchecked and raw-type warnings suppressed.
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
public final class RelatedGoodsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
