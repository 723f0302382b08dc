/*
 * Two empty Dagger modules for OnlineOrderViewModel. KeyModule installs into the activity-retained
 * component and BindsModule into the view-model component, so each of those scopes has a module
 * entry for this view model.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OnlineOrderViewModel.class
)
public final class OnlineOrderViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
