/*
 * Loads the available online orders for the current organisation and trade object, caches them in
 * orders, and publishes them to the items LiveData as OnlineOrderRetailItemModel rows. Both sync
 * and search pass the orders through sortAndFilterOrders before wrapping them. That function keeps
 * ACCEPTED and DISTRIBUTED non-return orders that also pass statusFilter. It orders them as the
 * current user's DISTRIBUTED orders, then other users' DISTRIBUTED orders, then ACCEPTED ones.
 * search does not reload and only narrows the cached list, so it sees nothing until a sync has
 * finished.
 */
package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType.ACCEPTED
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType.DISTRIBUTED
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class OnlineOrdersRetailViewModel @Inject constructor(
    private val userContext: UserContext,
    private val repository: OnlineOrdersRepository
) : BaseViewModel() {
    val items: MutableLiveData<List<ItemViewModel>> = MutableLiveData(listOf())
    /**
     * This is the same LiveData object as items, so anything posted to items is seen through
     * visibleItems as well.
     */
    val visibleItems = items

    /**
     * The last result of loadAvailable; search filters this cache rather than reloading.
     */
    private var orders: List<OnlineOrder> = emptyList()

    /**
     * Read on every sort, so a change takes effect at the next sync or search. Only ACCEPTED and
     * DISTRIBUTED can pass, because the sort checks for those two as well.
     */
    var statusFilter = mutableListOf(ACCEPTED, DISTRIBUTED)

    val searchText: MutableLiveData<String> = MutableLiveData("")

    init {
        sync()
    }

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun sync() {
        // Runs on a background dispatcher, which is why results are published with postValue
        // rather than setValue.
        viewModelScope.launch(Dispatchers.Default) {
            loading.set(true)
            val items: MutableList<ItemViewModel> = mutableListOf()
            // Any error message reported through the callback is posted as an Event. The
            // trade-object list is empty when currentTradeOject is null.
            orders = repository.loadAvailable(
                userContext.requiredOrgId(),
                listOfNotNull(userContext.currentTradeOject)
            ) {
            errorMessage.postValue(Event(it))
            }
            // This local items shadows the LiveData property, hence the qualified this on the
            // postValue line.
            items.addAll(sortAndFilterOrders(this@OnlineOrdersRetailViewModel, orders).map {
                OnlineOrderRetailItemModel(
                    onlineOrder = it,
                    userContext = userContext
                )
            })
            this@OnlineOrdersRetailViewModel.items.postValue(items)
            loading.set(false)
        }
    }

    fun search(query: String, onError: () -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
            val items: MutableList<ItemViewModel> = mutableListOf()

            // Matching is a case-sensitive substring test on externalId applied after sorting, so
            // the order is kept. For example, query "12" keeps "A-123". A null externalId counts
            // as empty and matches only an empty query.
            items.addAll(sortAndFilterOrders(this@OnlineOrdersRetailViewModel, orders).map {
                OnlineOrderRetailItemModel(
                    onlineOrder = it,
                    userContext = userContext
                )
            }.filter { it.onlineOrder.externalId.orEmpty().contains(query) })
            this@OnlineOrdersRetailViewModel.items.postValue(items)
            } catch (e: Exception) {
                onError()
            }
        }
    }

    /**
     * The function is in the companion, so it takes the ViewModel explicitly to reach
     * statusFilter, userContext and errorMessage.
     */
    companion object {
        /**
         * Собственно сортировка на разворот.

         *  Сначала идут заказы, которые взяты [DISTRIBUTED] текущим пользователем,
         *  затем заказы, которые взял кто-то еще
         *  затем идут заказы, которые не взяты ACCEPTED ("свободные")
         */
        private fun sortAndFilterOrders(
            viewModel: OnlineOrdersRetailViewModel,
            orders: List<OnlineOrder>
        ): ArrayList<OnlineOrder> {
            val filteredOrders = mutableListOf<OnlineOrder>()

            orders.forEach { order ->
                val orderState = order.currentStatusType
                if ((orderState in viewModel.statusFilter) && (order.deliveryType != DeliveryType.RETURN)
                    && (orderState == ACCEPTED || orderState == DISTRIBUTED)
                ) {
                    filteredOrders.add(order)
                }
            }

            val myProcessing = ArrayList<OnlineOrder>()
            val otherProcessing = ArrayList<OnlineOrder>()
            val free = ArrayList<OnlineOrder>()
            val login = viewModel.userContext.login
            val timeComparator = OnlineOrderComparator()

            for (order in filteredOrders) {
                val status = order.currentStatusType
                if (status == DISTRIBUTED) {
                    // login must be non-null whenever a DISTRIBUTED order is present, or !! throws
                    // outside the try below. An empty login sends every DISTRIBUTED order to
                    // otherProcessing.
                    if (login!!.isNotEmpty() && login == order.responsiblePersonLogin) {
                        myProcessing.add(order)
                    } else {
                        otherProcessing.add(order)
                    }
                } else {
                    free.add(order)
                }
            }

            // Each group is sorted on its own by OnlineOrderComparator and then concatenated. For
            // example, mine [a], others [b, c] and free [d] give [a, b, c, d].
            try {
                Collections.sort(myProcessing, timeComparator)
                Collections.sort(otherProcessing, timeComparator)
                Collections.sort(free, timeComparator)
                myProcessing.addAll(otherProcessing)
                return myProcessing.apply { addAll(free) }
            }catch (e: Exception) {
                viewModel.errorMessage.postValue(Event(e.message!!))
            }

            // Reached only after an exception; myProcessing is returned as it stands and may lack
            // the other two groups.
            return myProcessing
        }
    }
}
