/*
 * Holds two empty Dagger modules linked to LegalCustomerInfoViewModel: BindsModule goes into the
 * view-model component and KeyModule into the singleton component, and neither one declares a
 * binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = LegalCustomerInfoViewModel.class
)
public final class LegalCustomerInfoViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
