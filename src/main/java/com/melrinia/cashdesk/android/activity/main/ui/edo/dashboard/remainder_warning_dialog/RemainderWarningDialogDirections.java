/*
 * Navigation directions holder for the remainder warning dialog; no actions are declared.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog;

public class RemainderWarningDialogDirections {
}
