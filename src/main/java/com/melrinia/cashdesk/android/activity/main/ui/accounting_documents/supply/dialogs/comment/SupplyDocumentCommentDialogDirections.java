/*
 * Declares no members, so no navigation actions lead out of the comment dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment;

public class SupplyDocumentCommentDialogDirections {
}
