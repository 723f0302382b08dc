/*
 * Empty: it declares no navigation actions leaving the comment dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment;

public class PurchaseOrderCommentDialogDirections {
}
