/*
 * When the user taps yes, this loads the stored order by the id argument and drops every SERVICE
 * line whose description contains the word in the filter, in any letter case. It then refreshes
 * the total and saves the order back. Finally it posts, on messageEvent, the order's JSON as it
 * was taken before the edit.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog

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
class CancelableLateDeliveryViewModel @Inject constructor(
    private val onlineOrdersRepository: OnlineOrdersRepository,
    state: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Throws at creation if the id argument is missing; reading it as Number accepts either Int or
     * Long values.
     */
    private val orderId: Long = state.get<Number>("id")!!.toLong()
    private val externalId: String = state.get<String>("externalId")!!
    private val status: String = state.get<String>("status")!!

    val resultEvent = MutableLiveData<Event<Any>>()

    val messageEvent = MutableLiveData<Event<String>>()

    fun yes(v: View) {
        viewModelScope.launch {
            // Example: a SERVICE line described "Доставка курьером" is removed, while a
            // non-SERVICE line with that same text stays.
            onlineOrdersRepository.load(orderId).let { orderContainer ->
                val orderContainerJson = orderContainer.toJson()
                // Drop delivery service lines from the order
                orderContainer.onlineOrderItems =
                    orderContainer.onlineOrderItems.filter { !(it.paymentSubject == PaymentSubject.SERVICE && "доставка".toRegex(RegexOption.IGNORE_CASE).containsMatchIn(it.description)) }
                        .toMutableList()
                orderContainer.updateOrderTotalAmount()
                onlineOrdersRepository.storeOnlineOrder(orderContainer, true)
                messageEvent.postValue(Event(orderContainerJson))
            }
        }
    }
}
