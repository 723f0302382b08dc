/*
 * Loads one route sheet by the id kept in the saved state and records whether the current user is
 * its courier. It then publishes one RouteSheetItemModel per order through items. Loading runs
 * once, in a coroutine started at construction. Until that coroutine posts, items holds an empty
 * list and isCourier stays false.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.RouteSheetsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RouteSheetViewModel @Inject constructor(
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val routeSheetsRepository: RouteSheetsRepository
) : BaseViewModel() {

    /**
     * The id must be stored under "id"; if it is missing, the !! throws while the view model is
     * being built.
     */
    private val routeSheetId: Long = state.get<Long>("id")!!
    var isCourier = false

    private val mutableItems = MutableLiveData<List<ItemViewModel>>(emptyList())
    val items: LiveData<List<ItemViewModel>> = mutableItems

    init {
        viewModelScope.launch {
            val resultItems = mutableListOf<ItemViewModel>()
            val container = routeSheetsRepository.loadById(routeSheetId)
            // True when the document's courierUserId equals the user id held by userContext.
            isCourier = container.document.courierUserId == userContext.userId
            // Each order's neighbours are checked at index - 1 and index + 1. For example, with
            // three orders the first gets previousPositionCompleted false because -1 is out of
            // range, and the last gets nextPositionCompleted false because 3 is out of range.
            resultItems +=
                container.items.mapIndexed { index, order ->
                    RouteSheetItemModel(
                        order = order,
                        ordersSize = container.items.size,
                        previousPositionCompleted =
                        container.items.isClosed(
                            index
                                .dec()
                        ),
                        nextPositionCompleted =
                        container.items.isClosed(
                            index
                                .inc()
                        )
                    )
                }
            // postValue hands the finished list to observers on the main thread. A second post
            // before delivery would replace the first.
            mutableItems.postValue(resultItems)
        }
    }

    // An index outside the list counts as not closed.
    private fun List<RouteSheetOrder>.isClosed(index: Int): Boolean {
        if (index !in indices) return false
        // Keep this status split in step with RouteSheetItemModel.isFinalStatus. The exhaustive
        // when makes a new status a compile error here as well.
        return when (get(index).currentStatusType) {
            OnlineOrderStatusType.ISSUED, OnlineOrderStatusType.DELETED, OnlineOrderStatusType.FINISHED -> true
            OnlineOrderStatusType.NEW, OnlineOrderStatusType.ACCEPTED, OnlineOrderStatusType.REFUSED,
            OnlineOrderStatusType.REFUND, OnlineOrderStatusType.DISTRIBUTED -> false
        }
    }
}
