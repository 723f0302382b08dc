/*
 * Handles failures on the printer path started by the print view model. It shows a printer-typed
 * snackbar with the error message, or the print-copy fallback text when the message is null. It
 * neither logs nor dismisses.
 */
package com.melrinia.cashdesk.android.dialog.printCopy

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.models.SnackType
import com.melrinia.cashdesk.android.utils.showTypedSnackbar

class PrinterErrorHandler(
    private val activity: MainActivity,
    private val dialog: PrintCopyDialog
) : (Throwable, String) -> Unit {

    override fun invoke(error: Throwable, dump: String) {
        activity.showTypedSnackbar(
            error.message ?: dialog.requireContext().getString(
                R.string.error_print_copy
            ), SnackType.PRINTER
        )
    }
}
