package com.melrinia.cashdesk.android.activity.main.ui.orders.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OnlineOrdersGoogleMapViewModel.class
)
public final class OnlineOrdersGoogleMapViewModel_HiltModules {
  /**
   * Installed in FragmentComponent and declares no bindings, so it adds nothing to the graph by
   * itself.
   */
  @dagger.Module
  @InstallIn(FragmentComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(FragmentComponent.class)
  public static final class KeyModule {
  }
}
