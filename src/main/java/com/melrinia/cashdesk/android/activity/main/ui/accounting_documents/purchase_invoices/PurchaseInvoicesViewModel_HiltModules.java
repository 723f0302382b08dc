/*
 * Groups two Dagger modules tied to PurchaseInvoicesViewModel through OriginatingElement:
 * KeyModule installed in ActivityRetainedComponent and BindsModule in ViewModelComponent, both
 * declaring no bindings.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PurchaseInvoicesViewModel.class
)
public final class PurchaseInvoicesViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
