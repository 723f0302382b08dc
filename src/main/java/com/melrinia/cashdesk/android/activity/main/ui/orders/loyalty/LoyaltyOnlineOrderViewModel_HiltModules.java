/*
 * Groups two Dagger modules with Hilt install targets, one in the ViewModelComponent and one in
 * the ActivityRetainedComponent; both bodies are empty, so neither adds bindings of its own.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules generated for {@link LoyaltyOnlineOrderViewModel}.
 */
@OriginatingElement(
    topLevelClass = LoyaltyOnlineOrderViewModel.class
)
public final class LoyaltyOnlineOrderViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
