/*
 * Declares no navigation actions: the class has no members at all.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment;

public class ReceiptCommentDialogDirections {
}
