package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.confirm;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the binds module, installed in the ViewModel component, and the key module,
 * installed in the activity-retained component, for
 * ConfirmAcceptViewModel.
 */
@OriginatingElement(
    topLevelClass = ConfirmAcceptViewModel.class
)
public final class ConfirmAcceptViewModel_HiltModules {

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
   * Key module whose provider only signals that ConfirmAcceptViewModel takes part.
   */
  @Module
  @InstallIn(
      ActivityRetainedComponent.class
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
