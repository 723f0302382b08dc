/*
 * Declares an empty class that has no fields and no methods beyond the default constructor.
 */
package com.melrinia.cashdesk.android.dialog.printCopySlip;

public class PrintCopySlipDialogDirections {
}
