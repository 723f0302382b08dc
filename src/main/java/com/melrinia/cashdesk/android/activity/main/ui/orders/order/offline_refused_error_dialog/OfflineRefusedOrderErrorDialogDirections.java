/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refused_error_dialog;

public class OfflineRefusedOrderErrorDialogDirections {
}
