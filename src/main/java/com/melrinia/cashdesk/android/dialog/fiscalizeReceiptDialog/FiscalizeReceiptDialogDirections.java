/*
 * Navigation directions class for the fiscalize receipt dialog; it declares no members.
 */
package com.melrinia.cashdesk.android.dialog.fiscalizeReceiptDialog;

public class FiscalizeReceiptDialogDirections {
}
