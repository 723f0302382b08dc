/*
 * Holds navigation directions for the delete-confirmation dialog; the class declares no actions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete;

public class ConfirmCalretecDeleteDialogDirections {
}
