/*
 * Holds the two Hilt modules tied to the delete view model, one for the view-model component and
 * one for the singleton component.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.delete;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = DeleteNomenclatureViewModel.class
)
public final class DeleteNomenclatureViewModel_HiltModules {
  /**
   * Abstract and empty, so it adds no bindings to the view-model component.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Also empty: it declares no provider methods in the singleton component.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
