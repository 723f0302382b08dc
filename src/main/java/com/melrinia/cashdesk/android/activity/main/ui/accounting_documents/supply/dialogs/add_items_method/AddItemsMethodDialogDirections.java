/*
 * Holds navigation directions for the add-items-method dialog and declares no members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.add_items_method;

public class AddItemsMethodDialogDirections {
}
