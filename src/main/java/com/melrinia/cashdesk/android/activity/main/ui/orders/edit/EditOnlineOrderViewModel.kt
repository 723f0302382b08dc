/*
 * Backs the screen for editing a stored online order: on creation it loads the order whose id is
 * in the saved state and posts both the order and its item list. Editing works on two objects,
 * selectedItem being the line inside the order and editedItem a working copy. applyEditedItem and
 * resetSelectedItem write into the selected line, recompute the order total, repost the LiveData,
 * hide the sliding panel and call saveOrder. Both need the load in init to have finished, since
 * they read order.value with !!.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit

import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EditOnlineOrderViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val userContext: UserContext,
    private val onlineOrdersRepository: OnlineOrdersRepository,
    val receiptsRepository: ReceiptsRepository,
    val calretecRepository: CalretecRepository,
    state: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Posted with true after every change to the order, here and in processCalretecData; it is
     * public so that function can post it.
     */
    val _successEvent = MutableLiveData<Event<Boolean>>()
    val successEventData: LiveData<Event<Boolean>>
        get() = _successEvent

    /**
     * Holds the very item object from the order's list, so assigning its fields changes the order
     * itself.
     */
    val selectedItem = MutableLiveData<OnlineOrderItem?>()
    val selectedItemData: LiveData<OnlineOrderItem?>
        get() = selectedItem
    /**
     * Working copy shown in the panel; selectByCode gives it its own markCodes and weightMarks
     * collections, so scanning edits stay off the order until applyEditedItem.
     */
    val editedItem = MutableLiveData<OnlineOrderItem?>()
    val editedItemData: LiveData<OnlineOrderItem?>
        get() = editedItem

    val order = MutableLiveData<OnlineOrderContainer?>()
    val orderData: LiveData<OnlineOrderContainer?>
        get() = order

    /**
     * List shown on screen, which filterItems may narrow to a subset of the order's items.
     */
    val orderItems = MutableLiveData<List<OnlineOrderItem>?>()
    val orderItemsData: LiveData<List<OnlineOrderItem>?>
        get() = orderItems

    private val _itemEvent = MutableLiveData<Event<OnlineOrderItem>>()
    val itemEventData: LiveData<Event<OnlineOrderItem>>
        get() = _itemEvent

    init {
        viewModelScope.launch {
            // Throws if the "id" entry is missing; reading it as Number accepts both an Int and a
            // Long argument.
            val orderId = state.get<Number>("id")!!.toLong()
            val orderContainer = onlineOrdersRepository.load(orderId)
            order.postValue(orderContainer)
            orderItems.postValue(orderContainer.onlineOrderItems)
        }
    }

    fun applyEditedItem(v: SlidingUpPanelLayout, reason: OnlineOrderItemReason?) {
        // Requires editedItem to be set. A zero quantity empties markCodes but leaves weightMarks
        // as they were.
        if (editedItemData.value?.quantity!!.signum() == 0) {
            selectedItemData.value?.markCodes = mutableSetOf()
        } else {
            selectedItemData.value?.markCodes = editedItemData.value?.markCodes
            selectedItemData.value?.weightMarks = editedItemData.value?.weightMarks
        }
        // A null reason keeps whatever reason the line already had.
        reason?.let { selectedItemData.value?.reason = it }
        selectedItemData.value?.quantity = editedItemData.value!!.quantity
        selectedItemData.value?.codeForOfd = editedItemData.value?.codeForOfd
        selectedItemData.value?.markCheckValues = editedItemData.value?.markCheckValues
        order.value?.updateOrderTotalAmount()
        _successEvent.postValue(Event(true))
        // Reposting the same objects makes observers redraw after the in-place changes; the item
        // list is reposted as it stands, so an active filter stays.
        order.postValue(orderData.value)
        orderItems.postValue(orderItemsData.value)
        v.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        saveOrder(order.value!!)
    }

    fun deleteItem(v: SlidingUpPanelLayout, addView: ImageView) {
        // Users with the permission, or lines that already carry a reason, are zeroed at once;
        // otherwise the reason dialog is opened with "delete" and nothing is changed here.
        if (userContext.hasPermission(Permission.DELETE_REDUCE_WITHOUT_REASON) || selectedItemData.value?.reason != null) {
            resetSelectedItem(v, addView)
            return
        }

        val action =
            EditOnlineOrderFragmentDirections.actionEditOnlineOrderFragmentToReasonDeleteItemDialog(
                "delete"
            )
        v.findNavController().navigate(action)
    }

    /**
     * Zeroes the selected line instead of removing it from the order. Mark collections that were
     * null stay null; non-null ones are replaced with empty ones.
     */
    fun resetSelectedItem(
        v: SlidingUpPanelLayout,
        addView: ImageView,
        reason: OnlineOrderItemReason? = null
    ) {
        addView.isEnabled = true
        selectedItemData.value?.quantity = BigDecimal.ZERO;
        if (selectedItemData.value?.markCodes != null) {
            selectedItemData.value!!.markCodes = mutableSetOf()
        }

        if (selectedItemData.value?.weightMarks != null) {
            selectedItemData.value!!.weightMarks = mutableMapOf()
        }
        reason?.let { selectedItemData.value?.reason = it }
        order.value?.updateOrderTotalAmount()
        _successEvent.postValue(Event(true))

        order.postValue(orderData.value)
        // Posts the order's full item list, which drops any filter set by filterItems.
        orderItems.postValue(orderData.value?.onlineOrderItems)

        v.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        saveOrder(order.value!!)
    }

    // Opens the mark scanning screen when the item's marks no longer match the new quantity
    fun navigateToMarkScanIfNeeded(
        button: ImageView,
        add: Boolean,
        newQuantity: Int?
    ): Boolean {
        val selectedItemData = editedItemData.value
        // A non-empty origWeightMarks selects the weight-mark branch; otherwise the count of
        // markCodes is compared with the edited quantity truncated to Int. Example: quantity 3
        // with 2 codes and add true opens the scan screen in adding mode; quantity 3 with 5 codes
        // and add false opens it in removing mode.
        val markCodes = selectedItemData?.origWeightMarks
        if (markCodes == null || markCodes.isEmpty()) {
            val itemMarkCodes = selectedItemData?.markCodes
            if (selectedItemData != null) {
                val quantity = selectedItemData.quantity.toInt()
                if (quantity != 0) {
                    // Codes already match the quantity, so no scan is needed.
                    if (itemMarkCodes != null && quantity == itemMarkCodes.size) return false
                    if (add && itemMarkCodes != null && itemMarkCodes.size < quantity) {
                        button.findNavController().navigate(
                            EditOnlineOrderFragmentDirections.actionEditOnlineOrderFragmentToEditMarkCodesScanFragment(
                                selectedItemData
                            ).setIsAdding(add)
                        )
                        return true
                    }

                    if (!add && itemMarkCodes != null && itemMarkCodes.isNotEmpty() && itemMarkCodes.size > quantity) {
                        button.findNavController().navigate(
                            EditOnlineOrderFragmentDirections.actionEditOnlineOrderFragmentToEditMarkCodesScanFragment(
                                selectedItemData
                            ).setIsAdding(add)
                        )
                        return true
                    }
                }
            }
        } else {
            // Here newQuantity from the caller is used, not the item's quantity. Example: 4
            // original weight marks, 2 selected and newQuantity 3 with add true passes both early
            // returns and opens the scan screen with newQuantity "3".
            val selectedCodes = selectedItemData!!.weightMarks
            if (newQuantity != null && selectedCodes != null && newQuantity != 0) {
                if (newQuantity == markCodes.size || newQuantity == selectedCodes.size) return false
                if (selectedCodes.isEmpty() && markCodes.isEmpty()) return false

                if (add && markCodes.size > selectedCodes.size || !add && markCodes.size > newQuantity || (!add && markCodes.isEmpty() && selectedCodes.size > newQuantity)) {
                    button.findNavController().navigate(
                        EditOnlineOrderFragmentDirections.actionEditOnlineOrderFragmentToEditMarkCodesScanFragment(
                            selectedItemData
                        ).setNewQuantity(newQuantity.toString())
                    )
                    return true
                }
            }
        }
        return false
    }

    /**
     * A null value changes nothing. Description, barcode and codeForOfd match by case-sensitive
     * substring, while markCodes and weightMarks (by key) need an exact element match; the filter
     * always starts from the order's full list.
     */
    fun filterItems(value: String?) {
        if (value != null) {
            var filteredList = orderData.value?.onlineOrderItems?.filterTo(arrayListOf()) {
                it.description.contains(value) ||
                it.barcode?.contains(value) == true ||
                it.codeForOfd?.contains(value) == true ||
                it.markCodes?.contains(value) == true ||
                it.weightMarks?.contains(value) == true
            }
            orderItems.postValue(filteredList)
        }
    }

    /**
     * Returns at once; the deletion and store run in a viewModelScope coroutine and may finish
     * after the caller has returned.
     */
    fun saveOrder(order: OnlineOrderContainer) {
        viewModelScope.launch {
            // Any receipt stored under the order id is deleted before the order is stored as
            // edited here.
            receiptsRepository.deleteReceipt(order.onlineOrder.id)
            onlineOrdersRepository.storeOnlineOrder(order, submitted = true)
        }
    }
}
