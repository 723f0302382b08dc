/*
 * Groups two Hilt modules for CashRetailPaymentViewModel: BindsModule installed in the view model
 * component and KeyModule installed in the singleton component, both declared with no bindings.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = CashRetailPaymentViewModel.class
)
public final class CashRetailPaymentViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
