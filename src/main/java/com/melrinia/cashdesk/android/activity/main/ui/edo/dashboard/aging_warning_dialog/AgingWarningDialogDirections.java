/*
 * Navigation directions holder for the aging warning dialog; it declares no actions, so nothing
 * can be navigated to from here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog;

public class AgingWarningDialogDirections {}
