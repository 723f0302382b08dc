/*
 * Empty class with no navigation actions or other members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancelled_order_error_dialog;

public class OfflineCancelledOrderErrorDialogDirections {
}
