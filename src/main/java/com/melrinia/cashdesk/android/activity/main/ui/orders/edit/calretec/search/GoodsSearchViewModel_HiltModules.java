/*
 * Groups the Hilt modules tied to GoodsSearchViewModel. BindsModule is installed in the view model
 * component and KeyModule in the activity-retained component; neither declares any binding here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = GoodsSearchViewModel.class
)
public final class GoodsSearchViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
