/*
 * Groups two Dagger modules that @OriginatingElement ties to LoyaltyClientsViewModel. BindsModule
 * is installed in the singleton component and KeyModule in the activity-retained component, and
 * neither one declares a binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = LoyaltyClientsViewModel.class
)
public final class LoyaltyClientsViewModel_HiltModules {
  @Module
  @InstallIn({SingletonComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}
