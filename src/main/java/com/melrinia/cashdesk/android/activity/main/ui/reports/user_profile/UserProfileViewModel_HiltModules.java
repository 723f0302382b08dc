/*
 * Groups two Dagger modules for UserProfileViewModel. KeyModule is installed in
 * SingletonComponent, and the abstract BindsModule is installed in ViewModelComponent. Neither
 * module declares any bindings.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = UserProfileViewModel.class
)
public final class UserProfileViewModel_HiltModules {
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
