/*
 * Empty class that defines no navigation actions or other members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery;

public class CancelDeliveryOnlineOrderDialogDirections {
}
