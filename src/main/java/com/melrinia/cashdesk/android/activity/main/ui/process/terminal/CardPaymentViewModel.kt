/*
 * Holds the state of a card-terminal payment for one receipt or online order and reports each step
 * to the screen through one-shot LiveData events. Navigation arguments fix the receipt,
 * transaction, order and terminal at construction. Payment work is started on Dispatchers.IO by
 * StartPaymentCoroutine or StartPaymentRoutine, which receive this model and call back into it
 * through onPaymentError, printSlip, finishPayment and proceedPayment. Those callbacks update the
 * shared viewData and post events, so they can run from background coroutines. proceedPayment
 * stores the outcome on the receipt, or else on the order's matching payments.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.TerminalUtils
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.display.Commands
import com.melrinia.cashdesk.android.core.display.DisplayCommand
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPaymentMethod
import com.melrinia.cashdesk.android.core.enums.CardTerminalProtocol
import com.melrinia.cashdesk.android.core.enums.PrintSlipType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.repository.DevicesRepository
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.PluginsRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class CardPaymentViewModel @Inject constructor(
    @ApplicationContext
    val context: Context,
    val userContext: UserContext,
    val receiptsRepository: ReceiptsRepository,
    val devicesRepository: DevicesRepository,
    val organizationRepository: OrganizationRepository,
    val pluginsRepository: PluginsRepository,
    val onlineOrdersRepository: OnlineOrdersRepository,
    val tradeObjectRepository: TradeObjectRepository,
    val pref: Prefs,
    val logger: Logger,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Shared screen state: busy flag, message, enabled, and the loading and paused phases that
     * onPaymentError reads to pick its message.
     */
    val viewData = CardPaymentViewData()

    /**
     * The id arrives as a string and is parsed here, so a non-numeric value throws
     * NumberFormatException when the model is created.
     */
    val receiptId: Long? = state.get<String>("id")?.toLong()
    /**
     * The !! makes "revert", like "cancel" below, a required argument: the model cannot be built
     * without it.
     */
    val revert: Boolean = state.get<Boolean>("revert")!!
    val transactionId: String? = state.get<String>("transactionId")
    val orderId: String? = state.get<String>("orderId")
    val cancel: Boolean = state.get<Boolean>("cancel")!!
    val kkmNumber: String? = state.get<String>("kkmNumber")
    /**
     * -1 means no terminal was passed; the internal startPayment only offers the payment-type
     * dialog in that case.
     */
    val terminalId: Long = state.get<Long>("terminalId") ?: -1L
    val receiptType: ReceiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    val resultEvent = MutableLiveData<Event<Boolean>>()
    val slipEvent = MutableLiveData<Event<SlipData>>()
    val closeEvent = MutableLiveData<Event<Boolean>>()

    val displayEvent = MutableLiveData<Event<DisplayCommand>>()
    val messageEvent = MutableLiveData<Event<String>>()

    /** The settings handed to the terminal plugin for the payment, by key. */
    internal val orderCache = linkedMapOf<String, String>()

    internal var transactionInfo: TransactionInfo? = null

    internal var errorText: String? = null

    internal val errorEvent = MutableLiveData<Event<String>>()
    internal val totalEvent = MutableLiveData<Event<BigDecimal>>()
    internal val _errorMessage = MutableLiveData<String>()

    val errorMessageLive = _errorMessage

    init {
        // The first resultEvent value is true for a revert or a cancel and false for a plain
        // payment.
        val success = revert || cancel
        resultEvent.postValue(Event(success))
    }

    internal var terminalSettings: TerminalSettingEntity? = null

    internal var processing: Boolean = false

    internal fun startPayment(
        terminalSettings: TerminalSettingEntity,
        activity: Activity,
        qrAvailable: Boolean,
    ) {
        // Kept separate from the parameter so the same settings object can go both to the dialog
        // listener and into the coroutine below.
        var resultSettings = terminalSettings
        // Asks for a payment type only when all three hold: TerminalUtils.isSberbankSbp accepts
        // the artifact, its payment_type_choice setting equals the choose_when_paying string, and
        // no terminal id came in the arguments.
        if (TerminalUtils.isSberbankSbp(terminalSettings.artifactId) &&
            resultSettings.settings?.get("payment_type_choice") ==
            context.getString(R.string.choose_when_paying) && terminalId == -1L
        ) {
            val paymentTypes = TerminalUtils.getPaymentTypesSberSbp()
            // No item is preselected (-1) and the dialog cannot be dismissed, so the operator must
            // pick a type; PaymentTypeClickListener gets everything it needs to carry on from
            // there.
            val builder = AlertDialog.Builder(activity)
                .setTitle(R.string.chose_payment_type_sbp)
                .setSingleChoiceItems(
                    paymentTypes.toTypedArray(),
                    -1,
                    PaymentTypeClickListener(this, resultSettings, activity, qrAvailable, paymentTypes)
                )
                .setCancelable(false)
                .create()
            builder.show()
            // Returns without starting a payment here; nothing is launched until a type is chosen
            // in the dialog.
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // The field is assigned before StartPaymentCoroutine is built, so it is already set
            // when that object receives this model.
            this@CardPaymentViewModel.terminalSettings = resultSettings
            StartPaymentCoroutine(this@CardPaymentViewModel, activity, qrAvailable)
        }
    }

    /** Starts the payment on the screen's terminal, or offers the terminals to choose from. */
    fun startPayment(activity: Activity, qrAvailable: Boolean) {
        // Unlike the overload above, this does not assign terminalSettings; the field keeps
        // whatever value it already holds.
        viewModelScope.launch(Dispatchers.IO) {
            StartPaymentCoroutine(this@CardPaymentViewModel, activity, qrAvailable)
        }
    }

    internal suspend fun startTerminalPayment(terminalSettings: TerminalSettingEntity, activity: Activity, qrAvailable: Boolean) {
        // Runs in the caller's coroutine rather than launching a new one, with an empty string as
        // the last argument.
        StartPaymentRoutine(this, terminalSettings, activity, qrAvailable, "").run()
    }

    fun onPaymentError(error: String) {
        // Posted to _errorMessage, the same object observers see as errorMessageLive.
        _errorMessage.postValue(error)
        logger.log("Ошибка безналичной оплаты: $error", true)
        viewData.setBusy(false)
        // loading is checked first, so it wins when both flags are set; with neither set, the
        // current message stays.
        when {
            viewData.loading -> viewData.setMessage(context.getString(R.string.card_payment_error))
            viewData.paused -> viewData.setMessage(context.getString(R.string.print_slip_error))
        }
    }

    /**
     * Clears busy and re-enables the screen before asking it to close.
     */
    fun finishPayment() {
        viewData.setBusy(false)
        viewData.enabled = true
        viewData.notifyPropertyChanged(507)
        closeEvent.postValue(Event(true))
    }

    fun printSlip(
        imageList: List<String>,
        qr: String,
        protocol: CardTerminalProtocol?,
        provider: CardTerminalProvider?,
        slipPrintType: PrintSlipType?
    ) {
        // Shows progress first; the screen's slipEvent observer does the actual printing from the
        // bundled SlipData.
        viewData.setBusy(true)
        viewData.setMessage(context.getString(R.string.print_slip_progress))
        slipEvent.postValue(Event(SlipData(imageList, qr, protocol, provider, slipPrintType)))
    }

    suspend fun onValvotraSelected() {
        // Without a receipt id nothing is loaded and no total is posted.
        val receiptContainer = receiptsRepository.loadLocalReceipt(receiptId ?: return)
        val total = receiptContainer.receipt.totalWithDiscount()
        totalEvent.postValue(Event(total))
    }

    suspend fun proceedPayment(
        receiptContainer: ReceiptContainerEntity?,
        transactionInfo: TransactionInfo?,
        order: OnlineOrderContainer?
    ) {
        // A receipt takes precedence; the order is only used when no receipt container is given.
        if (receiptContainer != null) {
            // A cancelled payment leaves no transaction on the receipt; otherwise the new
            // transaction info replaces the old one.
            if (cancel)
                receiptContainer.transactionInfo = null
            else
                receiptContainer.transactionInfo = transactionInfo
            receiptContainer.changed = System.currentTimeMillis()
            receiptsRepository.saveReceipt(receiptContainer)
        } else if (order != null) {
            val orderPayments = order.onlineOrderPayments
            // An order with no payments is not stored at all; one whose payments do not match is
            // still stored unchanged apart from earlier edits.
            if (!orderPayments.isNullOrEmpty()) {
                // Example: with transactionId "T1" and payments card/T1, cash/T1 and card/T2, only
                // the first is marked completed and hasPayment is set.
                orderPayments.forEach {
                    // Every card payment of the transaction is marked completed, not just the first.
                    if (isRevertedPayment(it)) {
                        it.paymentCompleted = true
                        order.hasPayment = true
                    }
                }
                onlineOrdersRepository.storeOnlineOrder(order, true)
            }
        }
    }

    /** An order's card or SBP payment made in this screen's transaction (a cash one has none). */
    internal fun isRevertedPayment(payment: OnlineOrderPayment) =
        payment.transactionId == transactionId && payment.paymentMethod != OnlineOrderPaymentMethod.CASH

    companion object {
        internal fun showSbpQrOnDisplay(model: CardPaymentViewModel, cmd: Commands) {
            // Only posts when the QR_SBP_OUT preference is exactly "1"; any other value or no
            // value shows nothing on the display.
            if (model.pref.getString(StringPref.QR_SBP_OUT) == "1") {
                model.displayEvent.postValue(Event(DisplayCommand("", cmd)))
            }
        }
    }
}
