/*
 * Navigation directions class for the offline-cancellation dialog; it declares no members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancellation;

public class OfflineCancellationDialogDirections {
}
