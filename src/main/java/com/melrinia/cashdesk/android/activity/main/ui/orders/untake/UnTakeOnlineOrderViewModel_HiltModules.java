/*
 * Groups two empty Dagger modules tied to UnTakeOnlineOrderViewModel. BindsModule is installed in
 * the ViewModel component and KeyModule in the singleton component; both have empty bodies.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.untake;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = UnTakeOnlineOrderViewModel.class
)
public final class UnTakeOnlineOrderViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
