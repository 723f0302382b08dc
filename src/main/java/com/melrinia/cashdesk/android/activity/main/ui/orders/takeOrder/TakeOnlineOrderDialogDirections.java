/*
 * Declares an empty class with no fields, methods or navigation actions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.takeOrder;

public class TakeOnlineOrderDialogDirections {
}
