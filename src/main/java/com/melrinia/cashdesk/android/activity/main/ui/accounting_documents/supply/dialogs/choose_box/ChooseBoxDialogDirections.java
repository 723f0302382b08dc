/*
 * Holds navigation directions for the choose-box dialog and has no members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box;

public class ChooseBoxDialogDirections {
}
