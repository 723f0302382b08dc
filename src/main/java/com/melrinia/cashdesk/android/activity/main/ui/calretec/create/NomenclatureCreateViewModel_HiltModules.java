/*
 * Groups the two Hilt modules for NomenclatureCreateViewModel. KeyModule is installed in the
 * activity-retained component and BindsModule in the ViewModel component, and neither declares any
 * binding in its body.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NomenclatureCreateViewModel.class
)
public final class NomenclatureCreateViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
