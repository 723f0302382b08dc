/*
 * Declares an empty class with no navigation actions, fields or methods.
 */
package com.melrinia.cashdesk.android.activity.terminal_mode.ui.payment_result.payment_result;

public class TerminalModePaymentResultDialogDirections {
}
