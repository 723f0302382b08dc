/*
 * Groups the two Hilt modules tied to PromotionPictureViewModel: one installed in the
 * activity-retained component and one in the view model component.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PromotionPictureViewModel.class
)
public final class PromotionPictureViewModel_HiltModules {
  /**
   * Installed in ActivityRetainedComponent. It has no members of its own.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public final static class KeyModule {
  }

  /**
   * Abstract and installed in ViewModelComponent. It has no members of its own.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
