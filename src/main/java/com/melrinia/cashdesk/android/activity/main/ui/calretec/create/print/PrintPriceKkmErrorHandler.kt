/*
 * Handles a failed price-tag print on the register. It logs both the device dump and the full
 * stack trace through the dialog's logger, then shows a KKM snackbar.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print

import com.melrinia.cashdesk.android.utils.showTypedSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.models.SnackType

/**
 * Обработчик ошибки при печати на ККМ
 */
class PrintPriceKkmErrorHandler(
    private val mainActivity: MainActivity,
    private val view: PrintPriceDialog
) : (Throwable, String) -> Unit {
    override fun invoke(error: Throwable, dump: String) {
        view.logger.log(dump, true)
        view.logger.log(error.stackTraceToString(), true)

        // Unlike PrintPriceInfoErrorHandler, this handler falls back to error_print_price and uses
        // SnackType.KKM.
        mainActivity.showTypedSnackbar(
            error.message
                ?: view.requireContext().getString(R.string.error_print_price),
            SnackType.KKM
        )
    }
}
