/*
 * Declares no members, so no navigation actions lead out of the creation dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.creation;

public class SupplyDocumentCreationDialogDirections {
}
