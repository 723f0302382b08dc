package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the view model's Hilt modules. Both nested modules declare no members.
 */
@OriginatingElement
public final class OnlineOrdersRetailViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }
}
