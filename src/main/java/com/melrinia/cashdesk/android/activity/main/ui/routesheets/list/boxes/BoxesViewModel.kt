/*
 * Runs a screen that lists the boxes of a route sheet's orders, which it reads as JSON from the
 * saved state. updateItems builds one BoxItemModel per distinct box that is not removed, and adds
 * each new box to viewData.boxNumbers. deleteBoxes marks every box that is not required as
 * removed, then rebuilds the list through updateAllSelected. onDoneClick marks the sheet's boxes
 * checked, removes the removed boxes from each matching online order, and then closes the screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes

import com.melrinia.cashdesk.android.models.Event
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.model.BoxItemModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxOrder
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxStatus
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.RouteSheetsRepository
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BoxesViewModel @Inject constructor(
    state: SavedStateHandle,
    val userContext: UserContext,
    private val routeSheetsRepository: RouteSheetsRepository,
    private val onlineOrdersRepository: OnlineOrdersRepository,
) : BaseViewModel() {

    /**
     * The !! makes construction throw if the arguments lack this id.
     */
    private val routeSheetId = state.get<Long>("routeSheetId")!!

    /**
     * The orders are parsed once, and every rebuild uses them again, so removals are kept only in
     * viewData.
     */
    @Suppress("UNCHECKED_CAST")
    private val routeSheetOrders: List<RouteSheetOrder> = LoginUtils.fromJson(
        TypeToken.getParameterized(List::class.java, RouteSheetOrder::class.java),
        gson,
        state.get<String>("boxes")!!
    ) as List<RouteSheetOrder>

    private val items = MutableLiveData<List<ItemViewModel>>(ArrayList())
    val itemsLive = items

    val viewData = BoxesViewData()

    init {
        updateItems(routeSheetOrders)
    }

    fun onBackClick(view: View) {
        // Asks for confirmation when only required boxes remain. For example, with boxes A, B and
        // C, A required and B and C removed, the counts are 1 == 1. Otherwise, or when no box is
        // required, it simply goes back.
        if (viewData.requiredBoxes.isNotEmpty()) {
            val requiredCount = viewData.requiredBoxes.size
            val list = viewData.boxNumbers.filter { !viewData.removedBoxes.contains(it) }
            val restCount = list.size
            if (requiredCount == restCount) {
                view.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_boxesFragment_to_confirmBackDialog))
                return
            }
        }
        view.findNavController().popBackStack()
    }

    fun onDoneClick(v: View) {

        viewModelScope.launch {
            // The status is set before any order is edited, even when no box was removed.
            routeSheetsRepository.setStatusBoxes(routeSheetId, BoxStatus.CHECKED)

            if (viewData.removedBoxes.isEmpty()) {
                v.findNavController().popBackStack()
                return@launch
            }

            for (o in routeSheetOrders) {
                if (o.boxNumbers.isNullOrEmpty())
                    continue

                // для каждого заказа ищем интернет заказ, удаляем выбранные ящики.
                val container = onlineOrdersRepository.load(o.id) { s ->
                    errorMessage.postValue(Event(s))
                } ?: continue

                val id = container.onlineOrder.id

                container.onlineOrder.apply {
                    boxNumbers = o.boxNumbers?.filter {
                        !viewData.removedBoxes.contains(it)
                    }
                }

                onlineOrdersRepository.updateOnlineOrder(id, container) { s ->
                    errorMessage.postValue(Event(s))
                }
            }

            v.findNavController().popBackStack()
        }
    }

    fun deleteBoxes() {
        viewModelScope.launch {
            // Appends every listed box that is not required to removedBoxes.
            viewData.removedBoxes.addAll(viewData.boxNumbers.filter {
                !viewData.requiredBoxes.contains(it)
            })

            updateAllSelected()
        }
    }

    fun updateItems(items: List<RouteSheetOrder>) {

        // With no orders, the list is emptied and viewData.boxNumbers is left unchanged.
        if (items.isEmpty()) {
            this.items.postValue(ArrayList())
            return
        }

        // все следующие ящики
        val nextBoxes = LinkedHashMap<String, List<String>>()

        // A box shared by several orders appears here once for each order.
        val allBoxes = items.flatMap { it.boxNumbers ?: emptyList() }.filter {
            !viewData.removedBoxes.contains(it)
        }

        // Последовательно проходим по всем ящикам,
        // чтобы для каждого ящика получить список следующих ящиков.
        val boxQueue = allBoxes.map { it }
        for (boxNum in boxQueue) {
            // Maps the box to the external ids of the orders that hold it, or to an empty list if
            // the box is required. A repeated box just rewrites the same entry.
            nextBoxes[boxNum] = items
                .filter { it.boxNumbers?.contains(boxNum) == true && !viewData.requiredBoxes.contains(boxNum) }
                .map { it.externalId }
        }

        val newList = ArrayList<ItemViewModel>()
        // Kotlin's toSet keeps the first-seen order, so duplicates go but the order of the boxes
        // stays.
        val boxNumbers = allBoxes.toSet()
        val models = boxNumbers.map {

            // viewData.boxNumbers only grows, so removed boxes still count in the totals that
            // onBackClick and updateAllSelected compare.
            if (!viewData.boxNumbers.contains(it))
                viewData.boxNumbers.add(it)

            // Example: E1 holds A and B, E2 holds B, and B is required. A gets orders [E1] and
            // others {B: []}. B gets orders [E1, E2] and others {A: [E1]}.
            BoxItemModel(
                BoxOrder(
                    boxNumber = it,
                    items.filter { o -> o.boxNumbers?.contains(it) == true }.map { o -> o.externalId },
                    viewData.requiredBoxes,
                    nextBoxes.filter { e -> e.key != it }
                )
            ) { context, imageSwitcher, content ->
                toggleContent(context, imageSwitcher, content)
            }
        }

        newList.addAll(models)

        this.items.postValue(newList)
    }

    fun updateAllSelected() {
        val restCount = viewData.boxNumbers.filter { !viewData.removedBoxes.contains(it) }.size
        val requiredCount = viewData.requiredBoxes.size

        // Becomes true once the boxes left match the required count, for example three boxes with
        // one required and two removed.
        viewData.allSelected = restCount == requiredCount

        viewData.notifyPropertyChanged(448)

        // Rebuilds from the original orders, so boxes that were just removed drop out of the list.
        updateItems(routeSheetOrders)
    }
}
