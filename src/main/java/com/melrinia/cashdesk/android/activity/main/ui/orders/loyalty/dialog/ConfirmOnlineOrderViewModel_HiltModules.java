/*
 * Holds two empty Dagger modules tied to the confirm-online-order view model, one for the
 * ViewModelComponent and one for the ActivityRetainedComponent.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.dialog;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ConfirmOnlineOrderViewModel.class
)
public final class ConfirmOnlineOrderViewModel_HiltModules {
  /**
   * Installed once per view model; it declares no bindings here.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed in the activity-retained component, which outlives configuration changes such as
   * rotation.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
