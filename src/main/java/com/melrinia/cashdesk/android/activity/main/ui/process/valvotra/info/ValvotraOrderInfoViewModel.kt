/*
 * Polls an installment order's status and maps each reported status onto a screen state whose
 * text, icon and flags are written into viewData. The init block runs the polling loop, which
 * keeps going only while the state is pending or awaiting cancel confirmation. applyState is the
 * only writer of state and may start follow-up work through currentJob. onActionClick decides what
 * the single action button means on the current screen, and four event streams tell the host to
 * close, fiscalize, repeat the request or print.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info.ValvotraOrderState.CancellationConfirmationState
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info.ValvotraOrderState.CancelledState
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info.ValvotraOrderState.CompletedState
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info.ValvotraOrderState.PendingState
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info.ValvotraOrderState.RefundedState
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info.ValvotraOrderState.RejectedState
import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info.ValvotraOrderState.SessionExpiredState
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
 * Shows the progress of a Valvotra installment order by polling its status and turning each status
 * into one of the ValvotraOrderState screens. Outcomes are reported through one-shot events for
 * dismissing, fiscalizing, repeating the request and printing.
 */
@HiltViewModel
class ValvotraOrderInfoViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val valvotraRepository: ValvotraRepository,
    private val receiptsRepository: ReceiptsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Mutated in place by applyState; the view reads its fields after each state change.
     */
    val viewData = ValvotraOrderInfoViewData()

    /**
     * Navigation arguments are read once at construction; a missing value silently falls back to
     * the default shown.
     */
    private val orderId = state.get<String>("orderId") ?: ""
    private val receiptId = state.get<Long>("receiptId") ?: -1L
    /**
     * Exposed to the view and falls back to SALE when the argument is absent.
     */
    val receiptType =
        state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    private val dismissEvent = MutableLiveData<Event<Unit>>()
    val dismissEventData: LiveData<Event<Unit>> = dismissEvent

    private val fiscalizationEvent = MutableLiveData<Event<Unit>>()
    val fiscalizationEventData: LiveData<Event<Unit>> = fiscalizationEvent

    private val repeatEvent = MutableLiveData<Event<Unit>>()
    val repeatEventData: LiveData<Event<Unit>> = repeatEvent

    private val printEvent = MutableLiveData<Event<PrintDocument>>()
    val printEventData: LiveData<Event<PrintDocument>> = printEvent

    /**
     * Starts as PendingState; both the polling loop condition and onActionClick branch on this
     * value.
     */
    private var state: ValvotraOrderState = PendingState

    /**
     * Shared by the delayed fiscalization navigation and the rejected-order print; a non-null
     * value also stops RejectedState from launching a second print.
     */
    private var currentJob: Job? = null

    init {
        // Fills viewData for the pending screen before the first status response arrives.
        applyState(this.state)
        viewModelScope.launch {
            // A failed status request both shows the message and closes the screen, so one error
            // ends the flow for the user instead of being retried quietly.
            val onError: (String) -> Unit = { message ->
                errorMessage.postValue(Event(message))
                dismissEvent.postValue(Event(Unit))
            }
            // CREATED, SCORING and APPROVED all keep the pending screen. A CANCELLED order is
            // shown as an expired session, while CancelledState is reached only through a
            // successful cancelOrder call.
            val onSuccess: (ValvotraOrderStatus) -> Unit = { status ->
                val newState = when (status) {
                    ValvotraOrderStatus.CREATED -> PendingState
                    ValvotraOrderStatus.SCORING -> PendingState
                    ValvotraOrderStatus.APPROVED -> PendingState
                    ValvotraOrderStatus.REJECTED -> RejectedState
                    ValvotraOrderStatus.CANCELLED ->
                        SessionExpiredState
                    ValvotraOrderStatus.REFUNDED -> RefundedState
                    ValvotraOrderStatus.COMPLETED -> CompletedState
                }
                if (newState != PendingState || this@ValvotraOrderInfoViewModel.state != CancellationConfirmationState) {
                    applyState(newState)
                }
            }

            // The first check runs at once, and the loop then repeats it every 3000 ms. Example:
            // if the order completes on the second check, CompletedState appears about 3 s after
            // opening and the fiscalization event follows about 5 s later.
            valvotraRepository.getOrderStatus(
                orderId = orderId,
                onError = onError,
                onSuccess = onSuccess,
            )
            delay(3000L)
            // The condition is checked after each delay, so any move away from pending or
            // confirmation ends polling. This includes CancelledState set by onActionClick and
            // RefundedState, which changes only the state. The loop also stops when viewModelScope
            // is cancelled.
            while (this@ValvotraOrderInfoViewModel.state == PendingState || this@ValvotraOrderInfoViewModel.state == CancellationConfirmationState) {
                valvotraRepository.getOrderStatus(
                    orderId = orderId,
                    onError = onError,
                    onSuccess = onSuccess,
                )
                delay(3000L)
            }
        }
    }

    /**
     * Cancels whatever currentJob holds before scheduling the event; withDelay keeps the completed
     * screen visible for 5000 ms before fiscalizationEvent fires.
     */
    private fun navigateToFiscalizationFragment(withDelay: Boolean) {
        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            if (withDelay) delay(5000L)
            fiscalizationEvent.postValue(Event(Unit))
        }
    }

    /**
     * The view argument is not read, so the meaning of a press depends only on the current state.
     * The first press on the pending screen opens the confirmation, and a second press sends the
     * cancel request.
     */
    fun onActionClick(view: View) {
        when (state) {
            // The state stays on the confirmation screen until cancelOrder succeeds. On error only
            // a message is shown, so polling continues.
            CancellationConfirmationState -> viewModelScope.launch {
                valvotraRepository.cancelOrder(
                    orderId = orderId,
                    onError = { message -> errorMessage.postValue(Event(message)) },
                    onSuccess = { applyState(CancelledState) },
                )
            }
            CancelledState, CompletedState -> { /* do nothing */ }
            // Only switches screens; nothing is sent to the server until the next press.
            PendingState -> applyState(CancellationConfirmationState)
            RefundedState, RejectedState -> { /* do nothing */ }
            // The repeat event is posted only after findOrderForRefund returns.
            SessionExpiredState -> viewModelScope.launch {
                valvotraRepository.findOrderForRefund(orderId)
                repeatEvent.postValue(Event(Unit))
            }
        }
    }

    /**
     * state is assigned before the branch so that the when and the polling loop both see the new
     * value. Fields a branch does not assign keep their earlier values. For example,
     * CancelledState sets no subtitle, comment or label, so those stay from the previous screen.
     */
    private fun applyState(newState: ValvotraOrderState) {
        state = newState
        when (state) {
            CancellationConfirmationState -> {
                viewData.highlighted = true
                viewData.checked = false
                viewData.enabled = true
                viewData.selected = false
                viewData.expanded = true
                viewData.title = context.getString(R.string.warning)
                viewData.subtitle = context.getString(R.string.cancel_installment_plan_description)
                viewData.status = context.getString(R.string.cancel)
                viewData.label = context.getString(R.string.interrupt)
                viewData.alpha = 0.5f
                viewData.scale = 0.5f
            }
            CancelledState -> {
                viewData.highlighted = true
                viewData.checked = false
                viewData.enabled = false
                viewData.selected = true
                viewData.expanded = false
                viewData.icon = ContextCompat.getDrawable(context, R.drawable.ic_error)
                viewData.visible = false
                viewData.title = context.getString(R.string.installment_plan_cancelled)
                viewData.status = context.getString(R.string.close)
            }
            CompletedState -> {
                viewData.highlighted = true
                viewData.checked = true
                viewData.enabled = true
                viewData.selected = true
                viewData.expanded = false
                viewData.icon = ContextCompat.getDrawable(context, R.drawable.ic_success)
                viewData.visible = false
                viewData.title = context.getString(R.string.order_paid)
                viewData.subtitle = context.getString(R.string.goods_can_be_issued)
                viewData.comment = context.getString(R.string.give_cash_receipt)
                viewData.status = context.getString(R.string.close)
                // Every arrival in CompletedState schedules fiscalization with the 5-second delay.
                navigateToFiscalizationFragment(true)
            }
            PendingState -> {
                viewData.highlighted = false
                viewData.checked = true
                viewData.enabled = true
                viewData.selected = true
                viewData.expanded = true
                viewData.visible = true
                viewData.title = context.getString(R.string.checking_installment_payment)
                viewData.subtitle = context.getString(R.string.it_will_take_a_few_seconds)
                viewData.comment = context.getString(R.string.press_cancel_description)
                viewData.label = context.getString(R.string.cancel_installment_plan)
            }
            // Only the state changes, so the screen keeps whatever viewData already held; polling
            // still stops because the state is no longer pending or confirmation.
            RefundedState -> {
                /* do nothing */
            }
            RejectedState -> {
                viewData.highlighted = true
                viewData.checked = true
                viewData.enabled = true
                viewData.selected = true
                viewData.expanded = false
                viewData.icon = ContextCompat.getDrawable(context, R.drawable.ic_error)
                viewData.visible = false
                viewData.title = context.getString(R.string.installment_plan_rejected)
                viewData.subtitle = context.getString(R.string.use_another_payment_method)
                viewData.comment = context.getString(R.string.goods_cannot_be_issued)
                viewData.status = context.getString(R.string.close)
                // Launches the print only when no other job is stored, so a repeated RejectedState
                // does not print twice.
                if (currentJob == null) {
                    currentJob = viewModelScope.launch {
                        // Builds a document from the order record and the items of the local
                        // receipt identified by receiptId, passing false as the third argument,
                        // then posts it for printing.
                        val valvotraOrder = valvotraRepository.findOrderForRefund(orderId)
                        val receipt = receiptsRepository.loadLocalReceipt(receiptId)
                        val document = ReceiptUtils.buildValvotraDocument(
                            valvotraOrder!!,
                            receipt.receipt.items,
                            false
                        )
                        printEvent.postValue(Event(document))
                    }
                }
            }
            SessionExpiredState -> {
                viewData.highlighted = true
                viewData.checked = true
                viewData.enabled = true
                viewData.selected = true
                viewData.expanded = true
                viewData.icon = ContextCompat.getDrawable(context, R.drawable.ic_error_expired)
                viewData.visible = false
                viewData.title = context.getString(R.string.session_expired)
                viewData.subtitle = context.getString(R.string.session_expired_description)
                viewData.comment = context.getString(R.string.repeat_request_description)
                viewData.status = context.getString(R.string.close)
                viewData.label = context.getString(R.string.repeat_request)
                // These differ from the confirmation screen's 0.5 and 0.5, and they persist into
                // later states that do not set alpha or scale.
                viewData.alpha = 0.65f
                viewData.scale = 0.35f
            }
        }
    }

    fun dismiss() {
        // Uses value rather than postValue, so this must be called on the main thread, and
        // observers receive the event immediately.
        dismissEvent.value = Event(Unit)
    }
}
