/*
 * Declares an empty public class that has no fields or methods.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.confirm;

public class ConfirmAcceptDialogDirections {
}
