/*
 * Holds no navigation actions, so the search dialog offers no direction objects.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog;

public class ReceiptsSearchDialogDirections {
}
