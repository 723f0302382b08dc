/*
 * Declares no navigation actions for the delete dialog, because the class has no members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete;

public class DeletePurchaseOrderDialogDirections {
}
