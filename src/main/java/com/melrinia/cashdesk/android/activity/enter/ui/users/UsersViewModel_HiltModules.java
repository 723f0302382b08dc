/*
 * Groups two empty Dagger modules tied to UsersViewModel, one installed in the ViewModelComponent
 * and one in the ActivityRetainedComponent; as written, they contribute no bindings.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.users;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = UsersViewModel.class
)
public final class UsersViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
