/*
 * Drives the return-delivery dialog from saved-state arguments: an optional payment id switches
 * the dialog texts to refund wording at creation, and the accept click later reports either that
 * payment id or the lack of one through one-shot events. Callers observe the public LiveData to
 * react.
 */
package com.melrinia.cashdesk.android.dialog.returnDelivery

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReturnDeliveryViewModel @Inject constructor(
    @ApplicationContext context: Context,
    state: SavedStateHandle,
    onlineOrdersRepository: OnlineOrdersRepository
) : BaseViewModel() {

    // The order id must be present; only the optional payment id is kept
    val paymentId = state.get<Number>("id")!!.toLong()
        .let {
            // The result is null when "orderPaymentId" is absent; a non-numeric string makes
            // toLong throw while the view model is created.
            state
                .get<String>("orderPaymentId")
                ?.toLong()
        }


    val deliveryData = ReturnDeliveryData(context)

    private val noPaymentEvent = MutableLiveData<Event<Any>>()

    val noPaymentEventData = noPaymentEvent

    private val paymentEvent = MutableLiveData<Event<Long>>()

    val paymentEventData = paymentEvent

    val closeEvent = MutableLiveData<Event<Any>>()

    val closeEventData = closeEvent

    init {
        // Without a payment id the default return-delivery texts from ReturnDeliveryData stay in
        // place.
        if (paymentId != null) {
            deliveryData.apply {
                title = context.getString(R.string.refund_question_title)
                // The fields are plain vars, so each assignment is followed by an explicit
                // notification to refresh bound views.
                notifyPropertyChanged(435)
                subtitle = context.getString(R.string.refund_question)
                notifyPropertyChanged(434)
                acceptLabel = context.getString(R.string.refund)
                notifyPropertyChanged(67)
            }
        }
    }

    fun onAcceptClick(v: View) {
        viewModelScope.launch {
            // postValue is used from the coroutine; for example, an "orderPaymentId" of "42"
            // yields a payment event carrying 42, otherwise an empty no-payment event.
            paymentId?.let { paymentId ->
                paymentEvent.postValue(
                    Event(paymentId)
                )
            } ?: noPaymentEvent.postValue(Event(Any()))
        }
    }

}
