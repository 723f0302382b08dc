package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * generatedComponent() is cast to this entry point in onAttach. The cast fails if the component
 * does not implement it.
 */
@InstallIn
@GeneratedEntryPoint
@OriginatingElement
public interface PurchaseInvoicesFragment_GeneratedInjector {
  void injectPurchaseInvoicesFragment(PurchaseInvoicesFragment purchaseInvoicesFragment);
}
