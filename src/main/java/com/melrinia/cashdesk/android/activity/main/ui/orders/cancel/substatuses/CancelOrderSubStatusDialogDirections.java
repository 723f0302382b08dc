/*
 * Declares an empty public class with no fields or methods.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses;

public class CancelOrderSubStatusDialogDirections {
}
