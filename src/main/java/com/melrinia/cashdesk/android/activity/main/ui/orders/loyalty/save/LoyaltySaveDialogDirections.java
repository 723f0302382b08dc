/*
 * Empty public class with no fields, methods or nested types.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.save;

public class LoyaltySaveDialogDirections {
}
