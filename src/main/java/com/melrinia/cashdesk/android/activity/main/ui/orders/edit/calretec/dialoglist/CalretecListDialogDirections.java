/*
 * Navigation directions for the list dialog; the class declares no actions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist;

public class CalretecListDialogDirections {
}
