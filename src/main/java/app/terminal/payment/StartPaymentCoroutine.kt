/*
 * Starts a card payment for the view model's receipt by loading the organization's terminals and
 * deciding which one to use. A receipt with a Valvotra order is handed to the Valvotra flow when a
 * Valvotra terminal exists. Otherwise the terminal list is posted as JSON on jsonEvent when a
 * choice is still open. Failing that, the already selected terminal, or else the first distinct
 * one, is started. Loading is switched on before any of this.
 */
package app.terminal.payment

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.event.Event
import app.receipt.util.ReceiptUtils
import app.receipt.util.distinctByValue
import com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentViewModel
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.utils.gson
import kotlinx.coroutines.launch

internal suspend fun startPayment(viewModel: CardPaymentViewModel, showErrorMessage: Boolean, activity: Activity) {
        viewModel.observable.setLoading(true)

        // The double-bang throws if the session has no current organization.
        val organization = viewModel.session.currentOrganization!!
        var organizationTerminals = viewModel.terminalRepository.getTerminals(organization)

        // A Valvotra order with a Valvotra terminal available is handed over to the Valvotra flow
        if (viewModel.terminalId != null &&
            viewModel.receiptRepository.receiptSource.load(viewModel.terminalId!!).valvotraOrderId != null &&
            organizationTerminals.any { terminal ->
                TerminalUtils.isValvotra(terminal.artifactId)
            }) {
            // This runs in viewModelScope, so startPayment returns without waiting for the Valvotra
            // screen.
            viewModel.viewModelScope.launch {
                viewModel.showValvotraPayment()
            }
            return
        }

        if (viewModel.terminalId != null) {
            // Reloading the receipt here lets the later steps read its transactionInfo.
            viewModel.receipt = viewModel.receiptRepository.receiptSource.load(viewModel.terminalId!!)
        }

        if (viewModel.receipt != null) {
            ReceiptUtils.isReturnReceipt(viewModel.receipt!!)
        }
        viewModel.observable.notifyPropertyChanged(451)

        val distinctTerminals = organizationTerminals.distinctByValue()

        val selectedTerminalId = viewModel.receipt?.transactionInfo?.terminalId

        // Yields null when the receipt carries no terminal id or no distinct terminal has that id.
        var selectedTerminal = distinctTerminals.firstOrNull {
            selectedTerminalId != null && it.id == selectedTerminalId
        }

        val unknownTerminals = mutableListOf<Any?>()
        // Only one terminal of unknown model with nothing selected is inspected. Its "banks"
        // setting is parsed as a JSON list, so a value with two entries gives unknownTerminals a
        // count of 2 and takes the list branch below.
        if (distinctTerminals.size == 1 && viewModel.selectedTerminal == null &&
            distinctTerminals.firstOrNull()?.info?.model == CardTerminalProvider.UNKNOWN.description) {

            val jsonBanks = distinctTerminals.firstOrNull()?.settings?.get("banks")
            if (jsonBanks != null) {
                gson.fromJson(jsonBanks, List::class.java)?.let { unknownTerminals.addAll(it) }
            }
        }

        // More than one distinct terminal and no prior selection means the choice is posted
        // instead of starting a terminal.
        if (distinctTerminals.count() > 1 && viewModel.selectedTerminal == null) {
            viewModel.jsonEvent.postValue(Event(distinctTerminals.toJson()!!))
        } else if (unknownTerminals.count() > 1) {
            viewModel.jsonEvent.postValue(Event(distinctTerminals.toJson()!!))
        } else if (viewModel.selectedTerminal != null) {
            viewModel.sbpExternal =
                TerminalUtils.isSbpAndExternal(viewModel.selectedTerminal!!.artifactId)
            viewModel.startTerminal(viewModel.selectedTerminal!!, activity, showErrorMessage)
        } else {
            // Reached when one distinct terminal remains. Indexing throws if the list is empty.
            viewModel.sbpExternal =
                distinctTerminals[0].artifactId.let { TerminalUtils.isSbpAndExternal(it) }
            viewModel.startTerminal(distinctTerminals[0], activity, showErrorMessage)
        }
}
