package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation;

/**
 * Holds the navigation actions leading out of the inventory creation dialog; it declares none.
 */
public class InventoryCreationDialogDirections {
}
