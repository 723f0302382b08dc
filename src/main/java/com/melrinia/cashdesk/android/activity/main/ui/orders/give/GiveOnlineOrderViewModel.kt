/*
 * Reads the order id from saved state at construction and exposes observable view data plus
 * progress and result event streams for the screen to observe.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.give

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.repository.TradeObjectRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class GiveOnlineOrderViewModel @Inject constructor(
    @ApplicationContext context: Context,
    state: SavedStateHandle,
    userContext: UserContext,
    onlineOrdersRepository: OnlineOrdersRepository,
    tradeObjectRepository: TradeObjectRepository,
    organizationRepository: OrganizationRepository,
    receiptsRepository: ReceiptsRepository
) : ViewModel() {

    /**
     * Construction throws if the saved state has no orderId, so the screen must always be opened
     * with that argument.
     */
    private val orderId: Long = state["orderId"]!!

    val viewData = GiveOnlineOrderViewData()

    val progressEvent = MutableLiveData<Event<Boolean>>()
    /**
     * A read-only view of progressEvent; posting still goes through progressEvent itself.
     */
    val progress: LiveData<Event<Boolean>>
        get() = progressEvent

    /**
     * It has no read-only counterpart, so observers get the mutable stream directly.
     */
    val resultEvent = MutableLiveData<Event<Any>>()

}
