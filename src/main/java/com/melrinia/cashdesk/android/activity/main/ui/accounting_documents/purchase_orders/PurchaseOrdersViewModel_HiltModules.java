/*
 * Hilt module holder for the purchase orders view model: a key module installed in the
 * activity-retained component and a binds module in the view-model component, both empty here, so
 * neither adds bindings.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PurchaseOrdersViewModel.class
)
public final class PurchaseOrdersViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
