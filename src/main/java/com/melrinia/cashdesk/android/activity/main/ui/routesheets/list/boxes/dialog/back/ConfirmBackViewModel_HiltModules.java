package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.back;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the binds and key modules, both installed in the ViewModel component, for
 * ConfirmBackViewModel.
 */
@OriginatingElement(
    topLevelClass = ConfirmBackViewModel.class
)
public final class ConfirmBackViewModel_HiltModules {

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public abstract static class BindsModule {
  }

  /**
   * Key module whose provider only signals that ConfirmBackViewModel takes part.
   */
  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static final class KeyModule {
  }
}
