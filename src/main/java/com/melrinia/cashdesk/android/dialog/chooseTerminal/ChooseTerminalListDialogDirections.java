/*
 * Declares an empty navigation directions class for the terminal dialog.
 */
package com.melrinia.cashdesk.android.dialog.chooseTerminal;

public class ChooseTerminalListDialogDirections {
}
