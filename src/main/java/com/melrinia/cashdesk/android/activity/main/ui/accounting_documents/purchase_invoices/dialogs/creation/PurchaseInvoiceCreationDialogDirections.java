/*
 * Empty class in the creation dialog's package; it defines no navigation actions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.creation;

public class PurchaseInvoiceCreationDialogDirections {
}
