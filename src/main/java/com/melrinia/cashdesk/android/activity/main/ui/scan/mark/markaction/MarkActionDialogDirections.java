/*
 * Declares an empty directions holder for the mark action dialog, with no navigation actions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction;

public class MarkActionDialogDirections {
}
