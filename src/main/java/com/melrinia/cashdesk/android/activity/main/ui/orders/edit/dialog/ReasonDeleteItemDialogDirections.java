package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog;

/**
 * Declares no navigation actions; the class has no members at all.
 */
public class ReasonDeleteItemDialogDirections {
}
