/*
 * Holds two Hilt modules tied to PurchaseOrderViewModel by OriginatingElement: an abstract one
 * installed in the activity-retained component and a final one in the singleton component, neither
 * declaring any binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PurchaseOrderViewModel.class
)
public final class PurchaseOrderViewModel_HiltModules {
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({SingletonComponent.class})
  public static final class KeyModule {
  }
}
