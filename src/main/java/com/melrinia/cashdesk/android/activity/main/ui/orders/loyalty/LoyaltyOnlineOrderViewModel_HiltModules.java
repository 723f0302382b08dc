package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules generated for {@link LoyaltyOnlineOrderViewModel}.
 */
@OriginatingElement
public final class LoyaltyOnlineOrderViewModel_HiltModules {

  /**
   * Holds bindings for the view model; it declares none itself.
   */
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  /**
   * Holds the key binding that marks the view model as Hilt-provided.
   */
  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }
}
