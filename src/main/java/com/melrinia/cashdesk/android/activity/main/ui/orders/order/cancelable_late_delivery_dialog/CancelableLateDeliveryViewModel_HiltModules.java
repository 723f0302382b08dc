/*
 * Two empty Dagger modules for CancelableLateDeliveryViewModel. KeyModule installs into the
 * activity-retained component and BindsModule into the view-model component, which gives this view
 * model a module in each of those scopes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CancelableLateDeliveryViewModel.class
)
public final class CancelableLateDeliveryViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
