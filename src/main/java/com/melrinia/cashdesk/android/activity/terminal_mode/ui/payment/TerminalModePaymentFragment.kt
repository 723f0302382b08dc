/*
 * Runs one card payment of the terminal-only mode and hands its outcome to the result dialog. The
 * first onViewCreated loads the default terminal, builds a DeviceSetting and asks TerminalService
 * for a payment. The terminal's messages go to the message text, and an approved result is stored
 * in TerminalModePayments for a later cancel. The callbacks can outlive this view, so results go
 * through showResult, which navigates from whichever instance is current in the companion object.
 * If no instance is current, the outcome waits in pendingResult until a view exists again.
 */
package com.melrinia.cashdesk.android.activity.terminal_mode.ui.payment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.terminal_mode.ui.TerminalModePayments
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.cardprovider.TerminalCallbacks
import com.melrinia.cashdesk.android.sdk.TerminalService
import kotlinx.coroutines.launch

/**
 * Takes the sum of the terminal-only mode by card on the mode's default terminal, shows the
 * terminal's messages, then the result.
 */
class TerminalModePaymentFragment : Fragment() {

    /**
     * This is lazy because arguments are read only once the fragment is attached. total is the sum
     * as a plain string with two decimals, set by the sum input screen.
     */
    private val args by lazy { TerminalModePaymentFragmentArgs.fromBundle(requireArguments()) }

    /**
     * This is an instance field, not saved state: a fragment restored from saved state sees false
     * here, so savedInstanceState is also checked below.
     */
    private var started = false

    override fun onDestroyView() {
        super.onDestroyView()
        // This only clears current if it still points here, so a newer instance registered in its
        // own onViewCreated is kept.
        if (current === this) current = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_terminal_mode_payment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<TextView>(R.id.totalTextView).text = args.total
        // This is set before the started check, so a re-created view also becomes the target of
        // showResult.
        current = this
        // The payment starts once; a re-created view only shows it again.
        if (savedInstanceState != null || started) {
            // A result that arrived while no view existed is cleared and shown now, so the dialog
            // opens once.
            pendingResult?.let { pendingResult = null; showResult(it) }
            return
        }
        started = true
        // A result left from an earlier payment is not this payment's.
        pendingResult = null
        val activity = requireActivity() as MainActivity
        val message = view.requireViewById<TextView>(R.id.messageTextView)
        // The coroutine is tied to the view lifecycle: if the view is destroyed before the
        // terminal loads, no payment starts.
        viewLifecycleOwner.lifecycleScope.launch {
            val terminal = activity.viewModel.devicesRepository.loadDefaultTerminal()
            // Without a default terminal the message says so and no result is sent, so the screen
            // stays open.
            if (terminal == null) {
                message.text = getString(R.string.error_no_terminal)
                return@launch
            }
            // total was written by toPlainString, so it parses back, for example "150.00" gives
            // 150.00.
            val amount = args.total.toBigDecimal()
            // A null settings map becomes an empty one, and toMap makes a new map for the setting.
            val setting = DeviceSetting(terminal.id, terminal.info, terminal.artifactId, terminal.settings.orEmpty().toMap())
            // Only a SUCCESS status counts as approved and is kept for the cancel dialog. Any
            // other status, and onError, show the failure result. onMessage switches to the UI
            // thread itself because it writes a view.
            val callbacks = TerminalCallbacks(
                onResult = { info, _ ->
                    val success = info.status == OperationStatus.SUCCESS
                    if (success) TerminalModePayments.last = Pair(setting, info)
                    showResult(success)
                },
                onError = { _, _ -> showResult(false) },
                onMessage = { text -> activity.runOnUiThread { message.text = text } },
                onQr = { _, _ -> }
            )
            // payment gets the amount with no extra parameters, and an error from execute itself
            // also ends in the failure result.
            TerminalService.execute(setting, activity, { it.payment(amount, emptyMap()) }, { _, _ -> showResult(false) }, callbacks)
        }
    }

    private fun showResult(success: Boolean) {
        // This is posted to the main thread, and current is read at delivery time, so a view
        // re-created in between still receives the result.
        Handler(Looper.getMainLooper()).post {
            val fragment = current
            // With no attached instance, the outcome waits in pendingResult for the next
            // onViewCreated.
            if (fragment?.activity == null) {
                pendingResult = success
                return@post
            }
            fragment.findNavController().navigate(
                R.id.action_terminalModePaymentFragment_to_terminalModePaymentResultDialog,
                bundleOf("paymentSuccessful" to success)
            )
        }
    }

    /**
     * These fields are shared by all instances, so an outcome can reach the instance that replaced
     * the one that started the payment.
     */
    private companion object {
        var current: TerminalModePaymentFragment? = null
        /**
         * This holds at most one undelivered outcome; null means none.
         */
        var pendingResult: Boolean? = null
    }
}
