/*
 * Holds two Dagger module classes tied to DropLoyaltyFromOrderViewModel: BindsModule is installed
 * in SingletonComponent and KeyModule in ViewModelComponent, and neither declares a binding
 * method.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.drop_loyalty;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = DropLoyaltyFromOrderViewModel.class
)
public final class DropLoyaltyFromOrderViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
