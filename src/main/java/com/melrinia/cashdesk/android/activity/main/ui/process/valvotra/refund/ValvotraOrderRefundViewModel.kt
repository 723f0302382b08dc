/*
 * Runs the refund screen for a Valvotra order as a small state machine with five states: entering
 * the order, typing a comment, pending, completed and rejected. The button handler moves between
 * states by launching repository calls in viewModelScope, and their callbacks feed back into
 * applyState. applyState is the only place that records the current state and rewrites the bound
 * view data, notifying data binding property by property. One-shot LiveData events tell the view
 * to close, ask for a comment, print a document, or open fiscalization with viewData.amount.
 * viewData.amount doubles as the order id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraOrderStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.ValvotraRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.utils.ReceiptUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt builds this with the application Context, which is used for strings and drawables.
 * SavedStateHandle supplies the receipt id and the receipt type of the navigation arguments.
 */
@HiltViewModel
class ValvotraOrderRefundViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val valvotraRepository: ValvotraRepository,
    private val receiptsRepository: ReceiptsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Falls back to -1 when the "receiptId" argument is absent. It is sent as refundedReceiptId
     * and used to load the local receipt for the printed document.
     */
    private val receiptId: Long = state.get<Long>("receiptId") ?: -1
    /**
     * Defaults to SALE when no "receiptType" argument was passed.
     */
    val receiptType: ReceiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    val viewData = ValvotraOrderRefundViewData()
    /**
     * Only applyState assigns this, so it always matches the last view data that was applied.
     */
    var state: ValvotraOrderRefundState = ValvotraOrderRefundState.EnteringOrderRefundState
        private set

    /**
     * Each public property below returns the same MutableLiveData instance as its private backing
     * field.
     */
    private val closeEventSource = MutableLiveData<Event<Unit>>()
    val closeEvent: MutableLiveData<Event<Unit>>
        get() = closeEventSource

    private val fiscalizationEventSource = MutableLiveData<Event<String>>()
    val fiscalizationEvent: MutableLiveData<Event<String>>
        get() = fiscalizationEventSource

    private val printDocumentSource = MutableLiveData<Event<PrintDocument>>()
    val printDocument: MutableLiveData<Event<PrintDocument>>
        get() = printDocumentSource

    private val commentRequestSource = MutableLiveData<Event<Unit>>()
    val commentRequest: MutableLiveData<Event<Unit>>
        get() = commentRequestSource

    /**
     * Shared by the delayed fiscalization navigation and the rejected-state print job. Assigning
     * it in one path affects whether the other runs.
     */
    private var currentJob: Job? = null

    /**
     * Kept so a running order lookup can be detected and repeated taps ignored.
     */
    private var lookupJob: Job? = null

    /**
     * Fills viewData for the entering state before the view first binds to it.
     */
    init {
        applyState(this.state)
    }

    /**
     * With delayed = true, which is the case when called from the completed state, the event fires
     * after 5000 ms; otherwise it is posted at once.
     */
    fun navigateToFiscalizationFragment(delayed: Boolean) {
        // Cancelling first leaves at most one pending navigation.
        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            // Leave the result on screen for a while before moving on
            if (delayed) delay(5000)

            // The amount is read after the delay, so the posted value is whatever viewData holds
            // at that moment.
            val amount = viewData.amount
            fiscalizationEventSource.postValue(Event(amount))
        }
    }

    /**
     * The result depends only on the current state; the clicked view is not used.
     */
    fun onButtonClick(view: View) {
        when (state) {
            ValvotraOrderRefundState.EnteringOrderRefundState -> {
                // A tap while the lookup coroutine is still active does nothing, which prevents
                // two concurrent lookups.
                if (lookupJob?.isActive == true) return
                lookupJob = viewModelScope.launch {
                    val foundOrder = valvotraRepository.findOrderForRefund(viewData.amount)

                    // On a miss the state stays at entering and the error property is notified, so
                    // the user can correct the value and tap again.
                    if (foundOrder == null) {
                        viewData.errorMessage = context.getString(R.string.order_not_found)
                        viewData.notifyPropertyChanged(297)
                    } else {
                        applyState(state = ValvotraOrderRefundState.CommentRefundState)
                    }
                }
            }
            // The state switches to pending before the network call. This disables the button, and
            // any further tap lands in the empty pending branch.
            ValvotraOrderRefundState.CommentRefundState -> {
                applyState(state = ValvotraOrderRefundState.PendingRefundState)

                viewModelScope.launch {
                    // The text held in viewData.code is sent as the refund reason.
                    valvotraRepository.refundOrder(
                        orderId = viewData.amount,
                        refundedReceiptId = receiptId,
                        reason = viewData.code,
                        onSuccess = {
                            val orderId = viewData.amount
                            viewModelScope.launch {
                                // A successful refund call is confirmed by a status query. Only
                                // COMPLETED leads to the completed state; any other status, an
                                // error from this query, or an error from refundOrder ends in the
                                // rejected state.
                                valvotraRepository.getOrderStatus(
                                    orderId = orderId,
                                    onError = {
                                        errorMessage.postValue(Event(it))
                                        applyState(state = ValvotraOrderRefundState.RejectedRefundState)
                                    },
                                    onSuccess = {
                                        if (it == ValvotraOrderStatus.COMPLETED)
                                            applyState(state = ValvotraOrderRefundState.CompletedRefundState)
                                        else
                                            applyState(state = ValvotraOrderRefundState.RejectedRefundState)
                                    }
                                )
                            }
                        },
                        onError = {
                            applyState(state = ValvotraOrderRefundState.RejectedRefundState)
                        }
                    )
                }
            }
            // The result and pending states ignore the button; leaving the screen goes through
            // requestClose.
            ValvotraOrderRefundState.CompletedRefundState -> {}
            ValvotraOrderRefundState.RejectedRefundState -> {}
            ValvotraOrderRefundState.PendingRefundState -> {}
        }
    }

    // Numbers passed to notifyPropertyChanged are the data binding property ids
    private fun applyState(state: ValvotraOrderRefundState) {
        // The state is stored before the view data changes, so code reacting to the notifications
        // already sees the new state.
        this.state = state

        when (state) {
            ValvotraOrderRefundState.EnteringOrderRefundState -> {
                viewData.apply {
                    selected = false
                    notifyPropertyChanged(235)

                    enabled = true
                    notifyPropertyChanged(528)

                    title = context.getString(R.string.order_refund)

                    checked = false
                    notifyPropertyChanged(155)

                    highlighted = true
                    notifyPropertyChanged(298)

                    visible = false
                    notifyPropertyChanged(114)

                    loading = true
                    notifyPropertyChanged(79)

                    hint = context.getString(R.string.cancel)
                    cancelable = true
                    notifyPropertyChanged(8)

                    label = context.getString(R.string.cntinue)
                    notifyPropertyChanged(7)
                }
            }
            // The comment request is set synchronously with value, so this branch must run on the
            // main thread. The viewModelScope lookup coroutine satisfies that.
            ValvotraOrderRefundState.CommentRefundState -> {
                commentRequestSource.value = Event(Unit)

                viewData.apply {
                    selected = false
                    notifyPropertyChanged(235)

                    enabled = true
                    notifyPropertyChanged(528)

                    title = context.getString(R.string.type_comment_title)

                    checked = true
                    notifyPropertyChanged(155)

                    subtitle = context.getString(R.string.type_comment_description)

                    highlighted = false
                    notifyPropertyChanged(298)

                    visible = true
                    notifyPropertyChanged(114)

                    loading = true
                    notifyPropertyChanged(79)

                    hint = context.getString(R.string.cancel)
                    cancelable = true
                    notifyPropertyChanged(8)

                    label = context.getString(R.string.cntinue)
                    notifyPropertyChanged(7)
                }
            }
            // Success shows the success icon, hides the cancel option and replaces the hint with
            // the close text.
            ValvotraOrderRefundState.CompletedRefundState -> {
                viewData.apply {
                    selected = true
                    notifyPropertyChanged(235)

                    expanded = false
                    notifyPropertyChanged(365)

                    icon = ContextCompat.getDrawable(context, R.drawable.ic_success)
                    notifyPropertyChanged(232)

                    enabled = true
                    notifyPropertyChanged(528)

                    title = context.getString(R.string.refund_success)

                    checked = true
                    notifyPropertyChanged(155)

                    subtitle = context.getString(R.string.give_cash_receipt)

                    highlighted = false
                    notifyPropertyChanged(298)

                    visible = false
                    notifyPropertyChanged(114)

                    loading = true
                    notifyPropertyChanged(79)

                    hint = context.getString(R.string.close)
                    cancelable = false
                    notifyPropertyChanged(8)
                }

                // This schedules fiscalization after the five-second delay, leaving the success
                // result visible in the meantime.
                navigateToFiscalizationFragment(true)
            }
            // Pending sets no title, hint or label, so those keep the values of the comment state
            // while the button is disabled.
            ValvotraOrderRefundState.PendingRefundState -> {
                viewData.apply {
                    selected = true
                    notifyPropertyChanged(235)

                    expanded = true
                    notifyPropertyChanged(365)

                    enabled = false
                    notifyPropertyChanged(528)

                    checked = true
                    notifyPropertyChanged(155)

                    subtitle = context.getString(R.string.refund_processed)

                    highlighted = false
                    notifyPropertyChanged(298)

                    visible = false
                    notifyPropertyChanged(114)

                    loading = false
                    notifyPropertyChanged(79)

                    cancelable = false
                    notifyPropertyChanged(8)
                }
            }
            // Rejection shows the error icon and a prompt to repeat, then prints a refund
            // document.
            ValvotraOrderRefundState.RejectedRefundState -> {
                viewData.apply {
                    selected = true
                    notifyPropertyChanged(235)

                    expanded = false
                    notifyPropertyChanged(365)

                    icon = ContextCompat.getDrawable(context, R.drawable.ic_error)
                    notifyPropertyChanged(232)

                    enabled = true
                    notifyPropertyChanged(528)

                    title = context.getString(R.string.refund_error)

                    checked = true
                    notifyPropertyChanged(155)

                    subtitle = context.getString(R.string.refund_repeat)

                    highlighted = false
                    notifyPropertyChanged(298)

                    visible = false
                    notifyPropertyChanged(114)

                    loading = true
                    notifyPropertyChanged(79)

                    hint = context.getString(R.string.close)
                    cancelable = false
                    notifyPropertyChanged(8)
                }

                // currentJob is never set back to null in this class, so this print job launches
                // at most once per ViewModel. It is also skipped whenever a fiscalization
                // navigation was already scheduled.
                if (currentJob == null){
                    currentJob = viewModelScope.launch {
                        // The order must exist in the local DAO under viewData.amount; a null
                        // result makes the !! throw inside this coroutine.
                        val order = valvotraRepository.valvotraOrdersDao.findOrderById(viewData.amount)!!

                        // The items of the receipt being refunded supply the line items of the
                        // printed document.
                        val details = receiptsRepository.loadLocalReceipt(receiptId)
                        // isRefund = true gives the refund wording of the failure banner.
                        val document = ReceiptUtils.buildValvotraDocument(order, details.receipt.items, isRefund = true)
                        printDocumentSource.postValue(Event(document))
                    }
                }
            }
        }
    }

    /**
     * Uses value rather than postValue, so callers must be on the main thread.
     */
    fun requestClose() {
        closeEvent.value = Event(Unit)
    }
}
