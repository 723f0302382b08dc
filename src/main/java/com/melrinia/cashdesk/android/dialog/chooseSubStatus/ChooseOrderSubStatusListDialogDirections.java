/*
 * Declares an empty navigation directions class for the sub-status dialog.
 */
package com.melrinia.cashdesk.android.dialog.chooseSubStatus;

public class ChooseOrderSubStatusListDialogDirections {
}
