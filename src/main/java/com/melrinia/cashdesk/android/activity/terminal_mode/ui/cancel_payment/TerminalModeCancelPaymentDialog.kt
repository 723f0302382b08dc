/*
 * Asks the user to confirm cancelling the last approved terminal-mode payment and, on OK, has the
 * terminal revert it. TerminalModePayments.last is read once when the dialog is built: the pair's
 * DeviceSetting picks the terminal, and its TransactionInfo gives the amount and the transaction
 * to revert. Any result clears last. Results and errors are shown as toasts posted to the main
 * thread, while terminal messages and QR callbacks are ignored.
 */
package com.melrinia.cashdesk.android.activity.terminal_mode.ui.cancel_payment

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.terminal_mode.ui.TerminalModePayments
import com.melrinia.cashdesk.android.core.cardprovider.TerminalCallbacks
import com.melrinia.cashdesk.android.sdk.TerminalService
import java.math.BigDecimal

/** Cancels the last approved payment of the terminal-only mode: the terminal reverts it. */
class TerminalModeCancelPaymentDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This is read once, so a payment approved while the dialog is open is not the one
        // reverted.
        val last = TerminalModePayments.last
        // With no stored payment the question shows 0, and OK returns without doing anything.
        val amount = last?.second?.amount ?: BigDecimal.ZERO
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.terminal_mode_cancel_question, amount.toPlainString()))
            .setPositiveButton(R.string.ok) { _, _ ->
                if (last == null) return@setPositiveButton
                // The application context outlives the dialog, so the callbacks can still show
                // toasts after it is dismissed.
                val context = requireContext().applicationContext
                // Posting to the main looper lets the callbacks show toasts on whatever thread
                // they run.
                fun show(text: String) = android.os.Handler(android.os.Looper.getMainLooper()).post {
                    Toast.makeText(context, text, Toast.LENGTH_LONG).show()
                }
                // onResult clears last on any result, so the same payment is not offered for
                // cancel again.
                val callbacks = TerminalCallbacks(
                    onResult = { _, _ ->
                        TerminalModePayments.last = null
                        show(context.getString(R.string.terminal_mode_payment_cancelled))
                    },
                    onError = { _, text -> show(text) },
                    onMessage = {},
                    onQr = { _, _ -> }
                )
                // revert gets the stored amount and TransactionInfo with no extra parameters. An
                // error from execute itself shows its text, just like onError.
                TerminalService.execute(last.first, context, { it.revert(amount, last.second, emptyMap()) }, { _, text -> show(text) }, callbacks)
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
