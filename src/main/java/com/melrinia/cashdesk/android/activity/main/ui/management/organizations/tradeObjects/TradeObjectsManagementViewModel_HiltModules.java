/*
 * Holder for two empty Dagger modules linked to TradeObjectsManagementViewModel through
 * OriginatingElement: BindsModule goes into the activity-retained component and KeyModule into the
 * singleton component, and neither contributes any bindings here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.tradeObjects;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = TradeObjectsManagementViewModel.class
)
public final class TradeObjectsManagementViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
