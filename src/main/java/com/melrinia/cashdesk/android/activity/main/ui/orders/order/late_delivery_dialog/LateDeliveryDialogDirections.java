/*
 * Navigation directions class for the late-delivery dialog; it declares no members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.late_delivery_dialog;

public class LateDeliveryDialogDirections {
}
