/*
 * Shows the outcome of a terminal-only payment, taken from the navigation argument
 * paymentSuccessful. OK returns to the sum input. Only an approved payment also gets a neutral
 * button that opens the cancel-payment dialog.
 */
package com.melrinia.cashdesk.android.activity.terminal_mode.ui.payment_result.payment_result

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R

/**
 * The outcome of a terminal-only payment. OK goes back to the sum input; an approved payment can be
 * cancelled from here.
 */
class TerminalModePaymentResultDialog : DialogFragment() {

    /**
     * Lazy, so the arguments bundle is read on first use in onCreateDialog and then kept;
     * requireArguments throws if the fragment was created without arguments.
     */
    private val args by lazy { TerminalModePaymentResultDialogArgs.fromBundle(requireArguments()) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(if (args.paymentSuccessful) R.string.terminal_mode_payment_success else R.string.terminal_mode_payment_declined)
            .setPositiveButton(R.string.ok) { _, _ ->
                findNavController().popBackStack(R.id.terminalModeSumInputFragment, false)
            }
        if (args.paymentSuccessful) {
            // popUpTo the sum input with inclusive false removes this dialog and everything above
            // the sum input, so leaving the cancel dialog lands back on the sum input.
            builder.setNeutralButton(R.string.terminal_mode_cancel_payment) { _, _ ->
                findNavController().navigate(
                    R.id.terminalModeCancelPaymentDialog, null,
                    NavOptions.Builder().setPopUpTo(R.id.terminalModeSumInputFragment, false).build()
                )
            }
        }
        return builder.create()
    }
}
