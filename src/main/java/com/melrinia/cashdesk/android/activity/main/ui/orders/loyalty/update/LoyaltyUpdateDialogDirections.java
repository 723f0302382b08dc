/*
 * Holds no navigation actions for the loyalty update dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.update;

public class LoyaltyUpdateDialogDirections {
}
