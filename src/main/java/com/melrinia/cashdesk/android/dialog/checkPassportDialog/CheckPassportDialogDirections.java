/*
 * Class with no members beyond the default constructor, so it offers nothing to call.
 */
package com.melrinia.cashdesk.android.dialog.checkPassportDialog;

public class CheckPassportDialogDirections {
}
