/*
 * Holds two empty Dagger modules linked to PurchaseInvoiceCommentViewModel: KeyModule installs
 * into ActivityRetainedComponent and BindsModule into ViewModelComponent, and neither declares any
 * binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PurchaseInvoiceCommentViewModel.class
)
public final class PurchaseInvoiceCommentViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
