/*
 * Holds two Dagger modules for OfflineRefuseViewModel, installed in ViewModelComponent and
 * SingletonComponent respectively.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refuse;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = OfflineRefuseViewModel.class
)
public final class OfflineRefuseViewModel_HiltModules {
  /**
   * This module and KeyModule are both empty, with no bindings or provider methods.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
