/*
 * Loads the online order named by the saved-state "id" when the view model is created and
 * publishes it for the payment-choice dialog. The load runs on the IO dispatcher, so results and
 * errors are delivered with postValue. Repository error messages become one-shot events on
 * errorMessage.
 */
package com.melrinia.cashdesk.android.dialog.returnDelivery.choose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class ChooseOnlineOrderPaymentViewModel @Inject constructor(
    private val onlineOrdersRepository: OnlineOrdersRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * The "id" argument is required; if it is missing, !! throws during construction.
     */
    val orderId = state.get<Number>("id")!!.toLong()

    val orderContainer = MutableLiveData<OnlineOrderContainer>()

    val orderPayments = MutableLiveData<List<OrderPaymentReturnItemViewModel>>(listOf())

    val paymentEvent = MutableLiveData<Event<Long>>()

    val paymentEventData = paymentEvent

    private val loadingState = MutableLiveData<Event<Any>>()

    val loadingStateData = loadingState

    init {
        // Loading is marked before the coroutine starts, so observers see it at once.
        loading.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            onlineOrdersRepository.load(orderId) { message ->
                errorMessage.postValue(Event(message))
            }?.let {
                // A null result posts nothing, leaving orderContainer without a value.
                orderContainer.postValue(it)
            }
        }
    }

}
