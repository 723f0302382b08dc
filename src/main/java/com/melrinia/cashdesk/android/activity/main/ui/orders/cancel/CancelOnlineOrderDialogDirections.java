/*
 * Empty class that declares no navigation actions or other members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel;

public class CancelOnlineOrderDialogDirections {
}
