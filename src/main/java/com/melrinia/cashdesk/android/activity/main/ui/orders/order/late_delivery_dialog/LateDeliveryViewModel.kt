/*
 * On the ok button, this fetches the order for the id argument and strips the SERVICE lines whose
 * description matches the word in the filter, in any case. It then recomputes the total and stores
 * the result. messageEvent receives the order's JSON as serialized before any lines were removed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.late_delivery_dialog

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class LateDeliveryViewModel @Inject constructor(
    private val onlineOrdersRepository: OnlineOrdersRepository,
    state: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Each argument read uses !!, so a missing id, externalId or status throws when the ViewModel
     * is built.
     */
    private val orderId: Long = state.get<Number>("id")!!.toLong()
    private val externalId: String = state.get<String>("externalId")!!
    private val status: String = state.get<String>("status")!!

    val messageEvent = MutableLiveData<Event<String>>()

    fun ok(v: View) {
        viewModelScope.launch {
            onlineOrdersRepository.load(orderId).let { orderContainer ->
                val orderContainerJson = orderContainer.toJson()
                // Drop delivery service lines from the order
                orderContainer.onlineOrderItems =
                    orderContainer.onlineOrderItems.filter { !(it.paymentSubject == PaymentSubject.SERVICE && "доставка".toRegex(RegexOption.IGNORE_CASE).containsMatchIn(it.description)) }
                        .toMutableList()
                // Runs after the filter so the total update works on the reduced item list.
                orderContainer.updateOrderTotalAmount()
                onlineOrdersRepository.storeOnlineOrder(orderContainer, true)
                // postValue may be called from any thread once the repository calls return.
                messageEvent.postValue(Event(orderContainerJson))
            }
        }
    }
}
