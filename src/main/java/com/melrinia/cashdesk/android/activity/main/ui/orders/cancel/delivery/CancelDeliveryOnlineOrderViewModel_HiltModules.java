/*
 * Holds two empty Hilt modules, BindsModule and KeyModule, both installed in ViewModelComponent.
 * Neither module declares a binding, so installing them adds nothing to that component.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CancelDeliveryOnlineOrderViewModel.class
)
public final class CancelDeliveryOnlineOrderViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
