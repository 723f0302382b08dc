/*
 * Groups two Hilt modules tied to RegistrationConfirmViewModel by OriginatingElement: BindsModule
 * is installed in ActivityRetainedComponent and KeyModule in SingletonComponent, and neither
 * declares a binding in its body.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = RegistrationConfirmViewModel.class
)
public final class RegistrationConfirmViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
