/*
 * Loads pages of the orders available to the current organization from the repository on an IO
 * coroutine and publishes each page, wrapped in an Event, through ordersPage. When the
 * SHOW_ACTUAL_ORDERS property is on, only orders whose delivery time is still ahead are kept.
 * Construction starts the first load. refresh() resets the paging state, signals observers through
 * refreshEvent and an empty pageable list, then loads again.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.unassigned

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.pagination.PageableData
import com.melrinia.cashdesk.android.activity.main.ui.orders.list.pagination.PageableViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.Page
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class UnassignedOrdersViewModel @Inject constructor(
    val userContext: UserContext,
    val ordersRepository: OnlineOrdersRepository,
    prefs: Prefs
) : PageableViewModel() {
    var total = 0L
    override val pageSize = 50L

    val ordersPage = MutableLiveData<Event<Page<OnlineOrderContainer>>>()
    val pageableSource = MutableLiveData<PageableData>()
    override val pageable: MutableLiveData<PageableData> = pageableSource
    val refreshEvent = MutableLiveData<Event<Any>>()

    fun refresh() {
        // Restart from the first page so the next sync requests page 1 again.
        page = 1
        total = 0L
        refreshEvent.postValue(Event(Any()))
        pageableSource.postValue(PageableData(ArrayList(), true))
        sync()
    }

    override fun sync(first: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            // Failures are reported through errorMessage or infoMessage callbacks, and whatever
            // page the repository returns is still posted below.
            var orders = ordersRepository.loadAvailable(
                userContext.requiredOrgId(),
                page.toLong(),
                pageSize,
                onError = { errorMessage.postValue(Event(it)) },
                onOfflineError = { infoMessage.postValue(Event(it)) })

            if (userContext.getBooleanProperty(BoolPref.SHOW_ACTUAL_ORDERS)) {
                // The filter applies only to the loaded page, so a page of 50 can reach observers
                // with fewer items, and copy keeps the page's other fields unchanged.
                orders = orders.copy(items = orders.items.filter {
                    // Orders with no delivery time are dropped, as are those due at or before the
                    // current moment.
                    it.onlineOrder.deliveryTime != null && it.onlineOrder.deliveryTime!! > System.currentTimeMillis()
                })
            }

            ordersPage.postValue(Event(orders))
            loading.set(false)
        }
    }

    init {
        sync()
    }
}
