/*
 * Holds the picture view model's two Hilt modules, one for the view-model component and one for
 * the singleton component.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = NomenclaturePictureViewModel.class
)
public final class NomenclaturePictureViewModel_HiltModules {
  /**
   * Abstract with no members, so it binds nothing in the view-model component.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Empty, so it declares no providers in the singleton component.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
