/*
 * Declares an empty class that holds no navigation actions, fields or methods.
 */
package com.melrinia.cashdesk.android.activity.terminal_mode.ui.cancel_payment;

public class TerminalModeCancelPaymentDialogDirections {
}
