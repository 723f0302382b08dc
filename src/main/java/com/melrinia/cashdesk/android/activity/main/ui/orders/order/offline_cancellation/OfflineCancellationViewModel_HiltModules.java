/*
 * Groups two empty Dagger modules tied to OfflineCancellationViewModel. BindsModule is installed
 * in the view-model component and KeyModule in the activity-retained component, so neither adds a
 * binding in this code.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancellation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OfflineCancellationViewModel.class
)
public final class OfflineCancellationViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
