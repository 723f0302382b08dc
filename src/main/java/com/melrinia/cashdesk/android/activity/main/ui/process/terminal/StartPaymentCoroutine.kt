/*
 * Runs inside a coroutine and reads and mutates shared state on CardPaymentViewModel. terminalId
 * decides which terminals load, receiptId can hand control to the Valvotra flow, and
 * terminalSettings overrides the loaded list. processing is set right before startTerminalPayment,
 * so it reflects the terminal actually used. When several terminals remain and none is configured,
 * no payment starts: the list goes out as JSON through errorEvent.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import android.app.Activity
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.utils.PlainUtils

/**
 * Resolves which terminal to use and starts the card payment. Steps run in order: load terminals,
 * divert to Valvotra, relabel vendors, then pick one.
 */
internal suspend fun StartPaymentCoroutine(
    cardPaymentViewModel: CardPaymentViewModel,
    terminalActivity: Activity,
    ignoreErrors: Boolean,
) {
    cardPaymentViewModel.viewData.setLoading(true)
    // A terminalId of -1 loads every terminal of the current organization, which must be non-null
    // or !! throws; any other id loads just that one terminal.
    var terminals = if (cardPaymentViewModel.terminalId == -1L) {
        cardPaymentViewModel.devicesRepository.loadTerminals(cardPaymentViewModel.userContext.currentOrganization!!)
    } else {
        listOf(
            cardPaymentViewModel.devicesRepository.loadTerminal(cardPaymentViewModel.terminalId)
        )
    }
    // If any loaded terminal is Valvotra and the receipt has a Valvotra order, this hands over to the
    // Valvotra flow and returns without starting a terminal payment.
    cardPaymentViewModel.receiptId?.let {
        val record = cardPaymentViewModel.receiptsRepository.getReceiptContainer(it)
        // Both conditions are needed: a Valvotra terminal alone, or a Valvotra order alone, still
        // falls through to a normal payment.
        val isDevelop =
            terminals.any { t -> TerminalUtils.isValvotra(t.artifactId) } && record.valvotraOrderId != null
        if (isDevelop) {
            cardPaymentViewModel.onValvotraSelected()
            return
        }
    }
    // Vendor labels are rewritten only in webserver-orders mode. apply mutates each terminal's
    // info in place and returns the same object, and a null info is skipped.
    if (PlainUtils.isWebserverOrders() && terminals.isNotEmpty()) {
        terminals = terminals.map {
            if (TerminalUtils.isDirectPos(it.artifactId) || TerminalUtils.isPbf(it.artifactId)) it.apply {
                this.info?.vendor = "Приложить карту"
            } else {
                if (TerminalUtils.isExternalProvider(it.artifactId)) it.apply {
                    this.info?.vendor = "Автономный терминал"
                } else it
            }
        }
    }
    // With two or more terminals and no saved settings the code cannot pick one, so the choice is
    // pushed to errorEvent instead.
    if (terminals.size > 1 && cardPaymentViewModel.terminalSettings == null) {
        cardPaymentViewModel.errorEvent.postValue(Event(terminals.toJson()!!))
    } else {
        val terminalSettings = cardPaymentViewModel.terminalSettings
        // Saved terminalSettings take precedence over whatever was loaded, even when exactly one
        // terminal came back.
        if (terminalSettings != null) {
            cardPaymentViewModel.processing = TerminalUtils.isSbpAndExternal(terminalSettings.artifactId)
            cardPaymentViewModel.startTerminalPayment(
                terminalSettings,
                terminalActivity,
                ignoreErrors
            )
        } else {
            // Here at most one terminal was loaded, and the first one becomes the payment target.
            cardPaymentViewModel.processing = TerminalUtils.isSbpAndExternal(terminals[0].artifactId)
            cardPaymentViewModel.startTerminalPayment(
                terminals[0],
                terminalActivity,
                ignoreErrors
            )
        }
    }
}
