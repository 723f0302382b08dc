/*
 * An empty class that declares no fields, methods or constructors.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund;

public class ConfirmRefundDialogDirections {
}
