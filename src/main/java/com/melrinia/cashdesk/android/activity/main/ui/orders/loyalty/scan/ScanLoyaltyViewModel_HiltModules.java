/*
 * Groups the two Dagger modules linked to the scan loyalty view model. BindsModule is installed in
 * the singleton component and KeyModule in the view model component, and neither declares a
 * binding here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ScanLoyaltyViewModel.class
)
public final class ScanLoyaltyViewModel_HiltModules {

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
