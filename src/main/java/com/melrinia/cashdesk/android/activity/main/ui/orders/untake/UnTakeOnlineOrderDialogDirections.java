/*
 * An empty class with no members, so it defines no navigation actions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.untake;

public class UnTakeOnlineOrderDialogDirections {
}
