/*
 * A public class that declares no fields, methods or nested types.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send;

public class ReceiptSendFragmentDirections {
}
