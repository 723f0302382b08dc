/*
 * Reports a failed price-tag print on the printer path as a PRINTER snackbar. PrintPriceDialog
 * passes it to the shared view model's print call. The text is the exception message, or the
 * error_print_price_info string when that message is null.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print

import com.melrinia.cashdesk.android.utils.showTypedSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.models.SnackType

/**
 * Обработчик ошибки при печати ценника
 */
class PrintPriceInfoErrorHandler(
    private val mainActivity: MainActivity,
    private val view: PrintPriceDialog
) : (Throwable, String) -> Unit {
    /**
     * The dump argument is ignored here, and nothing is logged.
     */
    override fun invoke(error: Throwable, dump: String) {
        mainActivity.showTypedSnackbar(
            error.message
                ?: view.requireContext().getString(R.string.error_print_price_info),
            SnackType.PRINTER
        )
    }
}
