/*
 * Declares no members, so it offers no navigation actions out of its dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog;

public class CancelableLateDeliveryDialogDirections {
}
