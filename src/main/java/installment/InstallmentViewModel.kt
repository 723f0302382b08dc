package installment

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import common.BaseViewModel
import common.Event
import installment.InstallmentState.CancelConfirmation
import installment.InstallmentState.Cancelled
import installment.InstallmentState.Checking
import installment.InstallmentState.Empty
import installment.InstallmentState.Expired
import installment.InstallmentState.Paid
import installment.InstallmentState.Rejected
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import repository.PodeliRepository
import repository.ReceiptsRepository

/**
 * Drives the installment payment screen: each InstallmentState is turned into fields of viewState,
 * and some states also start a job kept in checkJob.
 */
class InstallmentViewModel(
    val context: Context,
    val valvotraRepository: PodeliRepository,
    val receiptsRepository: ReceiptsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Missing saved-state arguments fall back to an empty order id, a receipt id of -1 and a SALE
     * receipt type.
     */
    val orderId: String = state.get<String>("orderId") ?: ""
    val receiptId: Long = state.get<Long>("receiptId") ?: -1L
    val receiptType: ReceiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    /**
     * Mutated in place by updateState; a branch overwrites only the fields it sets, so the others
     * keep the values of the previous state.
     */
    val viewState = InstallmentViewState()
    var installmentState: InstallmentState = Checking

    val mutableDone = MutableLiveData<Event<Unit>>()
    val done: MutableLiveData<Event<Unit>> = mutableDone

    val mutableAction = MutableLiveData<Event<Unit>>()
    val action: MutableLiveData<Event<Unit>> = mutableAction

    val mutableStatus = MutableLiveData<Event<Unit>>()
    val status: MutableLiveData<Event<Unit>> = mutableStatus

    val mutableReceipt = MutableLiveData<Event<PrintDocument>>()
    val receipt: MutableLiveData<Event<PrintDocument>> = mutableReceipt

    var checkJob: Job? = null

    /**
     * The Checking layout is applied before the load coroutine is launched, so the screen shows it
     * from construction on.
     */
    init {
        updateState(installmentState)
        viewModelScope.launch(block = InitialLoadCoroutine(this, orderId))
    }

    /**
     * Sets value directly, so this must be called on the main thread, as LiveData requires.
     */
    fun notifyDone() {
        mutableDone.value = Event(Unit)
    }

    /**
     * Records the state first, then rewrites the view fields for it; Empty leaves viewState
     * untouched.
     */
    fun updateState(state: InstallmentState) {
        installmentState = state
        if (state == CancelConfirmation) {
            viewState.contentVisible = false

            viewState.title = context.getString(R.string.warning)
            viewState.titleVisible = true

            viewState.description = context.getString(R.string.cancel_installment_plan_description)
            viewState.noteVisible = false

            viewState.secondaryVisible = true
            // The two weights sum to 1, so 0.5 each gives both buttons an equal share of the row.
            viewState.secondaryWeight = 0.5f
            viewState.secondaryButton = context.getString(R.string.cancel)

            viewState.primaryVisible = true
            viewState.primaryWeight = 0.5f
            viewState.primaryButton = context.getString(R.string.interrupt)
        } else if (state == Cancelled) {
            viewState.contentVisible = true

            viewState.icon = ContextCompat.getDrawable(context, R.drawable.ic_error)
            viewState.spinner = false

            viewState.title = context.getString(R.string.installment_plan_cancelled)
            viewState.titleVisible = false
            viewState.noteVisible = false

            viewState.secondaryVisible = true
            viewState.secondaryButton = context.getString(R.string.close)
            viewState.primaryVisible = false
        } else if (state == Paid) {
            viewState.contentVisible = true

            viewState.icon = ContextCompat.getDrawable(context, R.drawable.ic_success)
            viewState.spinner = false

            viewState.title = context.getString(R.string.order_paid)
            viewState.titleVisible = true

            viewState.description = context.getString(R.string.goods_can_be_issued)
            viewState.noteVisible = true

            viewState.note = context.getString(R.string.give_cash_receipt)
            viewState.secondaryVisible = true
            viewState.secondaryButton = context.getString(R.string.close)

            viewState.primaryVisible = false
            // The previous job is cancelled first so it does not keep running next to the new
            // PollPaymentCoroutine.
            checkJob?.cancel()
            checkJob = viewModelScope.launch(block = PollPaymentCoroutine(true, this))
        } else if (state == Checking) {
            viewState.contentVisible = true

            viewState.spinner = true

            viewState.title = context.getString(R.string.checking_installment_payment)
            viewState.titleVisible = true

            viewState.description = context.getString(R.string.it_will_take_a_few_seconds)
            viewState.noteVisible = true

            viewState.note = context.getString(R.string.press_cancel_description)
            viewState.secondaryVisible = false

            viewState.primaryButton = context.getString(R.string.cancel_installment_plan)
            viewState.primaryVisible = true
        } else if (state == Empty) {
            // nothing to show for this state
        } else if (state == Rejected) {
            viewState.contentVisible = true

            viewState.icon = ContextCompat.getDrawable(context, R.drawable.ic_error)
            viewState.spinner = false

            viewState.title = context.getString(R.string.installment_plan_rejected)
            viewState.titleVisible = true

            viewState.description = context.getString(R.string.use_another_payment_method)
            viewState.noteVisible = true

            viewState.note = context.getString(R.string.goods_cannot_be_issued)
            viewState.secondaryVisible = true
            viewState.secondaryButton = context.getString(R.string.close)

            viewState.primaryVisible = false
            // RetryCoroutine starts only while checkJob is null; a repeated Rejected update finds
            // the stored job and launches nothing.
            if (checkJob == null) {
                checkJob = viewModelScope.launch(block = RetryCoroutine(this))
            }
        } else if (state == Expired) {
            viewState.contentVisible = true

            viewState.icon = ContextCompat.getDrawable(context, R.drawable.ic_error_expired)
            viewState.spinner = false

            viewState.title = context.getString(R.string.session_expired)
            viewState.titleVisible = true

            viewState.description = context.getString(R.string.session_expired_description)
            viewState.noteVisible = true

            viewState.note = context.getString(R.string.repeat_request_description)
            viewState.secondaryVisible = true
            // Weights sum to 1: close gets 0.65 of the row, repeat request 0.35. Cancelled and
            // Paid set no weights, so these carry over.
            viewState.secondaryWeight = 0.65f
            viewState.secondaryButton = context.getString(R.string.close)

            viewState.primaryVisible = true
            viewState.primaryWeight = 0.35f
            viewState.primaryButton = context.getString(R.string.repeat_request)
        }
    }

}
