package com.melrinia.cashdesk.android.activity.main.ui.orders.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OnlineOrdersGoogleMapViewModel.class
)
public final class OnlineOrdersGoogleMapViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent and declares no bindings, so it adds nothing to the graph by
   * itself.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
