/*
 * Groups two Hilt modules tied to the add-client view model. BindsModule is installed in the
 * view-model component and KeyModule in the activity-retained component. Neither nested class
 * declares a binding method.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AddLoyaltyClientViewModel.class
)
public final class AddLoyaltyClientViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
