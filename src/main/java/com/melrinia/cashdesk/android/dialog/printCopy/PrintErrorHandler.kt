/*
 * Handles failures on the KKM service print path. It logs the dump and the stack trace through the
 * dialog's logger, then shows a KKM snackbar with the error message, or the print-copy fallback
 * text when the message is null.
 */
package com.melrinia.cashdesk.android.dialog.printCopy

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.models.SnackType
import com.melrinia.cashdesk.android.utils.showTypedSnackbar

class PrintErrorHandler(
    private val activity: MainActivity,
    private val dialog: PrintCopyDialog
) : ((Throwable, String) -> Unit) {

    override fun invoke(error: Throwable, dump: String) {
        dialog.logger.log(dump, true)
        dialog.logger.log(error.stackTraceToString(), true)

        activity.showTypedSnackbar(
            error.message ?: dialog.requireContext().getString(
                R.string.error_print_copy
            ), SnackType.KKM
        )

        // Dismissal runs on the main thread whatever thread calls this handler.
        activity.runOnUiThread { dialog.dismiss() }
    }
}
