/*
 * Entry point in FragmentComponent through which Hilt_PurchaseInvoiceCommentDialog injects the
 * dialog: it casts its generated component to this type and calls the one method on itself.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = PurchaseInvoiceCommentDialog.class
)
public interface PurchaseInvoiceCommentDialog_GeneratedInjector {
    void injectPurchaseInvoiceCommentDialog(PurchaseInvoiceCommentDialog purchaseInvoiceCommentDialog);
}
