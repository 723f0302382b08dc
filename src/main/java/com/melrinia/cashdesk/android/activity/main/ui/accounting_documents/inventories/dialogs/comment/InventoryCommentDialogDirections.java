/*
 * An empty class: no navigation actions lead out of the comment dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment;

public class InventoryCommentDialogDirections {
}
