/*
 * Pairs two empty Dagger modules, tied by OriginatingElement to OnlineOrdersRetailFilterViewModel:
 * an abstract BindsModule in ViewModelComponent and a final KeyModule in
 * ActivityRetainedComponent, with no bindings declared in either.
 */
package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OnlineOrdersRetailFilterViewModel.class
)
public final class OnlineOrdersRetailFilterViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
