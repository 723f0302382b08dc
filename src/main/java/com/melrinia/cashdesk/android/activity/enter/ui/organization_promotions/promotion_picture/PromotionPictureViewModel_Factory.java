/*
 * Declares a Dagger Factory for the promotion picture view model, with empty qualifier and scope
 * metadata and no fields or dependencies.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PromotionPictureViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
