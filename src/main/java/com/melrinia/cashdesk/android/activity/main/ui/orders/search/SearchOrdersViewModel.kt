/*
 * Searches online orders by number and publishes the matches as list items. search launches a
 * coroutine in viewModelScope that raises the inherited loading flag and asks
 * OnlineOrdersRepository for matching orders. It wraps each order in an OnlineOrderItemModel that
 * shares this model's messageEvent, then posts the list to items, which displayedItems points to
 * as the same object. Repository errors and empty results both reach the inherited errorMessage as
 * one-shot Events.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrderItemModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SearchOrdersViewModel @Inject constructor(
    private val userContext: UserContext,
    private val ordersRepository: OnlineOrdersRepository
) : BaseViewModel() {

    val items = MutableLiveData<List<ItemViewModel>>(emptyList())
    val displayedItems = items
    val messageEvent = MutableLiveData<Event<String>>()

    fun search(query: String) {
        viewModelScope.launch {
            loading.set(true)
            val items = ArrayList<ItemViewModel>()

            // The trade-object filter is a one-element list when the context has a
            // currentTradeOject and an empty list when it is null.
            val orders = ordersRepository.searchOrdersByNumber(
                orgId = userContext.requiredOrgId(),
                tradeObjects = if (userContext.currentTradeOject != null) listOf(userContext.currentTradeOject!!) else emptyList(),
                number = query,
                onError = { errorMessage.postValue(Event(it)) }
            )
            items.addAll(orders.map { OnlineOrderItemModel(it, messageEvent) })
            // The qualified this is needed because the local list named items shadows the LiveData
            // property.
            this@SearchOrdersViewModel.items.postValue(items)

            // Zero matches still replace the shown list with an empty one before the fixed
            // not-found message is posted.
            if(items.isEmpty()){
                errorMessage.postValue(Event("\u0417\u0430\u043a\u0430\u0437\u044b \u0441 \u0434\u0430\u043d\u043d\u044b\u043c \u043d\u043e\u043c\u0435\u0440\u043e\u043c \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u044b"))
            }
            loading.set(false)
        }
    }
}
