/*
 * Groups two Dagger modules tied to RetailPaymentViewModel by OriginatingElement. KeyModule is
 * installed in ActivityRetainedComponent and BindsModule in ViewModelComponent, and neither body
 * declares any bindings.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RetailPaymentViewModel.class
)
public final class RetailPaymentViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
