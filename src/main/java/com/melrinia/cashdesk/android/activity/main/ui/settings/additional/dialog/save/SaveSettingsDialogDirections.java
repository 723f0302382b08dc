/*
 * Declares an empty public class that has no members and does nothing.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog.save;

public class SaveSettingsDialogDirections {}
