/*
 * Declares no members, so no navigation actions are defined for this dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.remove_all_mark_codes_dialog;

public class RemoveAllMarkCodesDialogDirections {
}
