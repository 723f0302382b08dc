/*
 * Declares a Hilt entry point in the fragment component whose single method injects a
 * PurchaseInvoiceFragment instance; the originating-element annotation ties it to that fragment
 * class.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PurchaseInvoiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PurchaseInvoiceFragment_GeneratedInjector {
  void injectPurchaseInvoiceFragment(PurchaseInvoiceFragment purchaseInvoiceFragment);
}
