/*
 * Declares no navigation actions leaving this dialog; the body is empty.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order;

public class RestoreRefusedOrderDialogDirections {
}
