/*
 * Groups two member-less Hilt modules tied to DeletePurchaseOrderViewModel through
 * OriginatingElement: BindsModule is installed in ViewModelComponent and KeyModule in
 * ActivityRetainedComponent.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DeletePurchaseOrderViewModel.class
)
public final class DeletePurchaseOrderViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
