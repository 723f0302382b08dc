/*
 * Groups the two Dagger modules tied to RegistrationViewModel, BindsModule installed in
 * ActivityRetainedComponent and KeyModule in ViewModelComponent; both are empty and declare no
 * bindings.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.registration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RegistrationViewModel.class
)
public final class RegistrationViewModel_HiltModules {
  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public static final class KeyModule {
  }
}
