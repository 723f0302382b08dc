/*
 * Declares no actions, so the comment dialog has no navigation directions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment;

public class PurchaseInvoiceCommentDialogDirections {
}
