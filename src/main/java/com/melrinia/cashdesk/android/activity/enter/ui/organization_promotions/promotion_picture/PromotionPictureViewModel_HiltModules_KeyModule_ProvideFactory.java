/*
 * Dagger Factory for the key module of PromotionPictureViewModel. Its get() returns Boolean.TRUE
 * on every call and reads no state.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PromotionPictureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  /**
   * Its static block constructs one factory instance when the holder class is first initialized.
   */
  public static final class InstanceHolder {
    static {
      new PromotionPictureViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
