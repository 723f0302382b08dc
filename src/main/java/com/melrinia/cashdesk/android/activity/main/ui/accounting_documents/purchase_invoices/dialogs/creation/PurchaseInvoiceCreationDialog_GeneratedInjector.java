/*
 * Hilt entry point installed in FragmentComponent, so the fragment component implements this
 * interface; Hilt_PurchaseInvoiceCreationDialog casts its component to it in onAttach and calls
 * the inject method once.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.creation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PurchaseInvoiceCreationDialog.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface PurchaseInvoiceCreationDialog_GeneratedInjector {
    void injectPurchaseInvoiceCreationDialog(PurchaseInvoiceCreationDialog purchaseInvoiceCreationDialog);
}
