/*
 * Groups the two Hilt modules for NomenclatureCalculateViewModel. BindsModule is installed in the
 * view model component and KeyModule in the activity-retained component, and both declare no
 * bindings here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "cast"
})
@OriginatingElement(
    topLevelClass = NomenclatureCalculateViewModel.class
)
public final class NomenclatureCalculateViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
