/*
 * Groups the two Dagger modules tied to PinViewModel, BindsModule installed in
 * ActivityRetainedComponent and KeyModule in ViewModelComponent; neither declares a binding
 * method.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.pin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PinViewModel.class
)
public final class PinViewModel_HiltModules {
  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public static final class KeyModule {
  }
}
