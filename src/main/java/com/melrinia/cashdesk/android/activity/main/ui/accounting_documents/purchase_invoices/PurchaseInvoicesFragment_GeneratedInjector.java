/*
 * Hilt entry point installed in FragmentComponent; Hilt_PurchaseInvoicesFragment casts its
 * generated component to this interface and calls its single method to inject the fragment's
 * members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = PurchaseInvoicesFragment.class
)
public interface PurchaseInvoicesFragment_GeneratedInjector {
  void injectPurchaseInvoicesFragment(PurchaseInvoicesFragment purchaseInvoicesFragment);
}
