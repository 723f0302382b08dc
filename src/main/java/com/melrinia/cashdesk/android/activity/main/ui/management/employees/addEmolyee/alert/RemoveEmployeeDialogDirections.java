/*
 * Declares no navigation actions leaving the remove-employee dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert;

public class RemoveEmployeeDialogDirections {
}
