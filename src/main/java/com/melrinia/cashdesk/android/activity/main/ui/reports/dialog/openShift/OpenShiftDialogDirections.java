/*
 * Declares no destinations or actions, because the class body is empty.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.openShift;

public class OpenShiftDialogDirections {
}
