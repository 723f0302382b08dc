/*
 * Groups two empty Dagger modules tied to AddCustomerInfoViewModel: BindsModule is installed in
 * the view-model component and KeyModule in the singleton component, and neither declares bindings
 * here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AddCustomerInfoViewModel.class
)
public final class AddCustomerInfoViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
